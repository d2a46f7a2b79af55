/*
 * Wraps the private "training" preferences file. Every instance opens the same file, so a value
 * written through one instance, or written straight to that file under the same key, is seen by
 * the others.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings. Unset values read false and "".
 */
public class ClsSharedPreference {
    private final SharedPreferences sharedPreferences;

    public ClsSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean("is_logged_in", false);
    }

    public boolean isSdAccess() {
        return sharedPreferences.getBoolean("sd_access", false);
    }

    public String get_file_url() {
        return sharedPreferences.getString("file_url", "");
    }

    public String getLinkVoiceComment() {
        return sharedPreferences.getString("link_voice_comment", "");
    }

    public void setLinkVoiceComment(String link) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after, through any instance in the process, already sees the new link.
        sharedPreferences.edit().putString("link_voice_comment", link).apply();
    }
}
