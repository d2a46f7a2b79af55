/*
 * Robolectric tests for ProviderFindFile, which picks the folders where downloaded files are kept:
 * a local folder, or a second storage volume when one exists and the "sd_access" preference allows
 * it. The tests build the volumes with ShadowEnvironment and write the preference into the same
 * "training" file that ClsSharedPreference reads. They check folder creation, file lookup by type,
 * and the toasts shown on failure.
 */
package garvidor.companyapp.training.Component.sdStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProviderFindFileTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderFindFile provider;

    @Before
    public void setUp() throws Exception {
        // The preference is static and would keep the previous test's application.
        Field field = ProviderFindFile.class.getDeclaredField("sharedPreference");
        // setAccessible lets the test write the field whatever its declared access; passing null
        // as the target addresses the static field.
        field.setAccessible(true);
        field.set(null, null);
        // The provider is built after the reset, so it opens the preferences of this test's
        // application.
        provider = new ProviderFindFile(context);
    }

    /**
     * The two external dirs stand for the device's own storage and a second volume; the second is
     * named "sd", which is why its path contains "/sd/".
     */
    private void addSecondVolume() {
        ShadowEnvironment.addExternalDir("primary");
        ShadowEnvironment.addExternalDir("sd");
    }

    private void allowSd() {
        // commit writes at once, before the provider reads the flag.
        context.getSharedPreferences("training", Context.MODE_PRIVATE).edit().putBoolean("sd_access", true).commit();
    }

    @Test
    public void checkEnvoirmentHideCreatesTheFolders() {
        // Storage reported as mounted lets the check succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // The check is expected to create the local root, the five active type folders and a
        // .nomedia file, which keeps media scanners from listing the folder's files.
        assertTrue(provider.checkEnvoirmentHide());
        assertTrue(new File(provider.getLocalDirFiles()).isDirectory());
        for (String dir : new String[]{provider.getActiveDirFileVideo(), provider.getActiveDirFileVoice(),
                provider.getActiveDirFileImage(), provider.getActiveDirFilePdf(), provider.getActiveDirFileChannel()}) {
            assertTrue(dir, new File(dir).isDirectory());
        }
        assertTrue(new File(provider.getActiveDirFile(), ".nomedia").exists());
    }

    @Test
    public void checkEnvoirmentHideWithoutStorageToasts() {
        // Removed storage makes the check fail and show a toast instead of creating folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

        assertFalse(provider.checkEnvoirmentHide());
        assertEquals("فضای خالی برای ذخیره سازی وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getFileByTypeLooksLocalFirstThenSd() throws Exception {
        addSecondVolume();
        File local = new File(provider.getLocalDirFileVoice(), "a.mp3");
        File sd = new File(provider.getSdDirFileVoice(), "a.mp3");
        File sdOnly = new File(provider.getSdDirFilePdf(), "b.pdf");
        for (File file : new File[]{local, sd, sdOnly}) {
            // mkdirs returns false when the folder already exists, so isDirectory accepts that
            // case.
            assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
            assertTrue(file.createNewFile());
        }

        // Type 2 is looked up among voice files and type 3 among PDFs. A copy in the local folder
        // wins over one on the second volume, and a file that is only on the second volume is
        // still found.
        assertEquals(local, provider.getFileByType("a.mp3", 2));
        assertEquals(sdOnly, provider.getFileByType("b.pdf", 3));
        // A missing file, or a type with no folder such as 7, gives a File with an empty path
        // instead of null.
        assertEquals("", provider.getFileByType("c.mp3", 2).getPath());
        assertEquals("", provider.getFileByType("a.mp3", 7).getPath());
    }

    @Test
    public void setSdAccessWithoutSecondVolumeIsNotSupported() {
        // Without a second volume, enabling sd access fails and shows a toast.
        assertFalse(provider.setSdAccess(context));
        assertEquals("دستگاه شما این قابلیت را پشتیبانی نمی کند", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setSdAccessWithSecondVolumeMakesTheTestFolder() {
        addSecondVolume();

        // With a second volume it succeeds and creates a testAccess folder under that volume's
        // root.
        assertTrue(provider.setSdAccess(context));
        assertTrue(new File(provider.getSdDirFiles(), "testAccess").isDirectory());
        assertEquals("انجام شد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activeFolderIsSdOnlyWithSecondVolumeAndPreference() {
        // The preference alone is not enough: with no second volume, the local folder stays
        // active.
        allowSd();
        assertEquals(provider.getLocalDirFiles(), provider.getActiveDirFile());

        addSecondVolume();
        assertTrue(provider.getSdDirFiles().contains("/sd/"));
        assertEquals(provider.getSdDirFiles(), provider.getActiveDirFile());

        // Turning the preference off switches back to the local folder, so the flag is read again
        // on each call.
        context.getSharedPreferences("training", Context.MODE_PRIVATE).edit().putBoolean("sd_access", false).commit();
        assertEquals(provider.getLocalDirFiles(), provider.getActiveDirFile());
    }
}
