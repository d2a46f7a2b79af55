/*
 * Holds the social-network links or handles of one record, mapped to and from JSON by Gson through
 * the field annotations. Each JSON key is bound to one field by @SerializedName, and @Expose keeps
 * the field when Gson is set to skip unannotated fields. Getters and setters only read and write
 * the fields, with no checks.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_SocialNetworks {
    @SerializedName("aparat")
    @Expose
    private String aparat;
    /**
     * Starts as an empty string, so when the JSON has no "eitaa" key the getter returns "" where
     * most other fields would return null.
     */
    @SerializedName("eitaa")
    @Expose
    private String eitaa = "";
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("telegram")
    @Expose
    private String telegram;
    /**
     * The JSON key uses snake case while the field is camelCase, so renaming the key string breaks
     * parsing of existing payloads.
     */
    @SerializedName("telegram_channel")
    @Expose
    private String telegramChannel;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * Like eitaa, this defaults to an empty string when the "whatsapp" key is absent.
     */
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp = "";
    @SerializedName("youtube")
    @Expose
    private String youtube;

    public String getAparat() {
        return this.aparat;
    }

    public void setAparat(String value) {
        this.aparat = value;
    }

    public String getEitaa() {
        return this.eitaa;
    }

    public void setEitaa(String value) {
        this.eitaa = value;
    }

    public String getFacebook() {
        return this.facebook;
    }

    public void setFacebook(String value) {
        this.facebook = value;
    }

    public String getInstagram() {
        return this.instagram;
    }

    public void setInstagram(String value) {
        this.instagram = value;
    }

    public String getTelegram() {
        return this.telegram;
    }

    public void setTelegram(String value) {
        this.telegram = value;
    }

    public String getTelegramChannel() {
        return this.telegramChannel;
    }

    public void setTelegramChannel(String value) {
        this.telegramChannel = value;
    }

    public String getTwitter() {
        return this.twitter;
    }

    public void setTwitter(String value) {
        this.twitter = value;
    }

    public String getWebsite() {
        return this.website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public String getWhatsapp() {
        return this.whatsapp;
    }

    /**
     * Passing null here replaces the empty-string default, so callers of getWhatsapp must still
     * handle null.
     */
    public void setWhatsapp(String value) {
        this.whatsapp = value;
    }

    public String getYoutube() {
        return this.youtube;
    }

    public void setYoutube(String value) {
        this.youtube = value;
    }
}
