/*
 * Checks how Gson fills Obj_SocialNetworks: each JSON key lands in its own getter, and an absent
 * key and an explicit null give different results for some fields.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class Obj_SocialNetworksTest {

    @Test
    public void parsesEachLinkUnderItsKey() {
        // Each value is a distinct two-letter code, so a key wired to the wrong getter fails its
        // own assertion; telegram_channel maps to getTelegramChannel.
        Obj_SocialNetworks links = new Gson().fromJson("{\"aparat\":\"ap\",\"eitaa\":\"ei\",\"facebook\":\"fb\","
                + "\"instagram\":\"in\",\"telegram\":\"te\",\"telegram_channel\":\"tc\",\"twitter\":\"tw\","
                + "\"website\":\"we\",\"whatsapp\":\"wh\",\"youtube\":\"yo\"}", Obj_SocialNetworks.class);

        assertEquals("ap", links.getAparat());
        assertEquals("ei", links.getEitaa());
        assertEquals("fb", links.getFacebook());
        assertEquals("in", links.getInstagram());
        assertEquals("te", links.getTelegram());
        assertEquals("tc", links.getTelegramChannel());
        assertEquals("tw", links.getTwitter());
        assertEquals("we", links.getWebsite());
        assertEquals("wh", links.getWhatsapp());
        assertEquals("yo", links.getYoutube());
    }

    @Test
    public void eitaaAndWhatsappDefaultToEmptyButKeepAnExplicitNull() {
        // Only telegram is present. eitaa and whatsapp are expected to read "" while an absent
        // instagram reads null, so the test relies on those two starting out as empty strings when
        // their key is absent.
        Obj_SocialNetworks absent = new Gson().fromJson("{\"telegram\":\"te\"}", Obj_SocialNetworks.class);
        assertEquals("", absent.getEitaa());
        assertEquals("", absent.getWhatsapp());
        assertNull(absent.getInstagram());

        // An explicit JSON null overwrites that starting value, so these getters return null
        // rather than "".
        Obj_SocialNetworks nulls = new Gson().fromJson("{\"eitaa\":null,\"whatsapp\":null}", Obj_SocialNetworks.class);
        assertNull(nulls.getEitaa());
        assertNull(nulls.getWhatsapp());
    }
}
