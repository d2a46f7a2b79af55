/*
 * Builds its whole screen in code, with no layout file: one VideoView fills the content, and a
 * MediaController supplies the play, pause and seek controls.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose URL or path is in the "file_name" extra.
 */
public class Act_VideoPlayer extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("file_name"));
        // Calling start before the source is prepared is allowed; VideoView remembers the request
        // and begins playback once preparation ends.
        videoView.start();
    }
}
