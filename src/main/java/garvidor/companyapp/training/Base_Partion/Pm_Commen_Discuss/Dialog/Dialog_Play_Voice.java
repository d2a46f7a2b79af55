/*
 * Plays the stored voice-comment link in a MediaPlayer while a single tappable text fills the
 * screen. Tapping the text finishes the activity, and onDestroy then releases the player. The link
 * is read from preferences, not from the intent, so whoever starts this screen must first save it
 * with setLinkVoiceComment.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Dialog-style player for the voice comment whose link ClsSharedPreference holds. Closing it stops
 * the voice.
 */
public class Dialog_Play_Voice extends AppCompatActivity {
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvClose = new TextView(this);
        // The 48-pixel padding on each side gives the close text a larger touch area.
        tvClose.setPadding(48, 48, 48, 48);
        tvClose.setText("بستن");
        tvClose.setOnClickListener(v -> finish());
        setContentView(tvClose);

        mediaPlayer = new MediaPlayer();
        // The listener is set before preparing, so playback starts as soon as the asynchronous
        // prepare completes.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(new ClsSharedPreference(this).getLinkVoiceComment());
            // prepareAsync keeps the main thread free while the network source is being prepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
