/*
 * Robolectric tests for Adapter_Comment. Three parsed messages are bound into a real RecyclerView,
 * and the tests read the bound row holders and click their views. Row content is checked in train
 * and list modes. Depending on the saved login flag, a like tap either opens the login prompt or
 * reaches the like listener. A play tap starts Dialog_Play_Voice or Act_VideoPlayer with the file
 * URL, and first offers to stop PlayerService when it is running. The adapter reads the same
 * "training" preferences file that the tests write, so each setting is saved there before show()
 * builds the adapter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Robolectric supplies the Android classes and their shadows, so views, dialogs, media players and
 * services run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class Adapter_CommentTest {
    /**
     * Three messages, in order: a liked voice message with five likes; a video message with zero
     * likes, an empty first name and no avatar; and a text-only message whose file type is 0.
     */
    private static final String MESSAGES = "["
            + "{\"description\":\"voice\",\"created_at\":\"today\",\"likes_count\":5,\"vote_status\":1,"
            + "\"user\":{\"name\":\"ali\",\"family\":\"rezaei\",\"avatar\":\"a.png\"},\"file\":{\"type\":2,\"path\":\"v.mp3\",\"time\":\"00:30\"}},"
            + "{\"description\":\"video\",\"created_at\":\"yesterday\",\"likes_count\":0,\"vote_status\":0,"
            + "\"user\":{\"name\":\"\",\"family\":\"karimi\",\"avatar\":\"\"},\"file\":{\"type\":1,\"path\":\"m.mp4\",\"time\":\"01:00\"}},"
            + "{\"description\":\"text\",\"created_at\":\"old\",\"likes_count\":2,\"vote_status\":0,"
            + "\"user\":{\"name\":\"sara\",\"family\":\"ahmadi\",\"avatar\":\"s.png\"},\"file\":{\"type\":0,\"path\":\"\",\"time\":\"\"}}]";
    /**
     * Saved as "file_url" in setUp. The tests expect the adapter to prefix each file path with it,
     * so "v.mp3" becomes FILE_URL + "v.mp3".
     */
    private static final String FILE_URL = "http://localhost/files/";

    private Activity activity;
    private List<Obj_Message> messages;
    private RecyclerView recyclerView;
    /**
     * Records each like-listener call as its four arguments in order: position, list, like view
     * and loading view. JUnit creates a new instance for each test, so the list starts empty every
     * time.
     */
    private final List<Object[]> likes = new ArrayList<>();

    @Before
    public void setUp() {
        // A plain Activity is enough as the adapter's context, and its shadow lets the tests read
        // the activities and services that get started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes synchronously, so the URL is in place before any adapter reads it.
        preferences().edit().putString("file_url", FILE_URL).commit();
        // A TypeToken carries the generic List<Obj_Message> type, which a class literal cannot
        // express because of erasure.
        messages = new Gson().fromJson(MESSAGES, new TypeToken<List<Obj_Message>>() {}.getType());
    }

    private android.content.SharedPreferences preferences() {
        return activity.getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    /**
     * Builds the adapter and sets its data, like visibility and listener, then measures and lays
     * out a RecyclerView of 1080 by 4000 pixels. The tall size makes all three rows bind at once,
     * so row() finds each holder. Idling the main looper then runs any work that binding posted.
     */
    private Adapter_Comment show(Adapter_Comment.Type type, boolean hideLike) {
        Adapter_Comment adapter = new Adapter_Comment(activity, type);
        adapter.setData(messages);
        adapter.setHideLike(hideLike);
        adapter.setListener((position, list, tvFav, loading) -> likes.add(new Object[]{position, list, tvFav, loading}));
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    private Adapter_Comment.ItemViewHolder row(int i) {
        // Returns null for a position that has not been laid out, so it must be called after
        // show().
        return (Adapter_Comment.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
    }

    private TextView dialogText(int id) {
        // Looks the id up in the most recently shown dialog; the prompts checked here use the
        // tvTitle, tvMessage, tvOk and tvCancel ids.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private int drawableOf(TextView view) {
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports the resource id
        // it was created from, so icons can be compared by id.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * 360dp at xxhdpi, which is 3 pixels per dp, gives a screen 1080 pixels wide; the expected
     * 720-pixel train card is two thirds of that width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void trainRowsShowTheirMessages() {
        show(Adapter_Comment.Type.train, true);

        Adapter_Comment.ItemViewHolder voice = row(0);
        // The round title letter is expected to be the first letter of the first name, in upper
        // case.
        assertEquals("A", voice.tvTitleImage.getText().toString());
        assertEquals("ali rezaei", voice.tvName.getText().toString());
        assertEquals("today", voice.tvTime.getText().toString());
        assertEquals("voice", voice.tvText.getText().toString());
        // The description is expected in both tvText and tvContainer.
        assertEquals("voice", voice.tvContainer.getText().toString());
        assertEquals("5", voice.tvFav.getText().toString());
        // vote_status 1 is expected to show the red heart and the primary text colour; the video
        // row, with vote_status 0, expects the outline heart and the hint colour.
        assertEquals(R.drawable.ic_heart_like_red_18dp, drawableOf(voice.tvFav));
        assertEquals(activity.getColor(R.color.text_primary), voice.tvFav.getCurrentTextColor());
        // With hideLike true the like area is GONE; the list test, which passes false, expects it
        // visible.
        assertEquals(View.GONE, voice.rllike.getVisibility());
        assertEquals(720, voice.cvItem.getLayoutParams().width);
        // Train mode caps the text: a row with a file allows exactly 3 lines, as both minimum and
        // maximum, and the text-only row allows up to 5.
        assertEquals(3, voice.tvText.getMaxLines());
        assertEquals(3, voice.tvContainer.getMaxLines());
        assertEquals(3, voice.tvText.getMinLines());
        // A row with a file shows the bottom bar with its icon, type label and duration. A type 0
        // row keeps the bar INVISIBLE in train mode, so it still takes its space, and GONE in list
        // mode.
        assertEquals(View.VISIBLE, voice.clBottomView.getVisibility());
        assertEquals(R.drawable.ic_voice_file, shadowOf(voice.ivIcon.getDrawable()).getCreatedFromResId());
        assertEquals("فایل صوتی", voice.tvTypeFile.getText().toString());
        // The duration label is a fixed prefix followed by the file's time string.
        assertEquals("مدت: 00:30", voice.tvTimeFile.getText().toString());
        // Even though this message has an avatar value, the placeholder drawable is what the
        // avatar view is expected to hold in this test.
        assertEquals(R.drawable.ic_user_placeholder, shadowOf(voice.ivUser.getDrawable()).getCreatedFromResId());

        Adapter_Comment.ItemViewHolder video = row(1);
        assertEquals("", video.tvTitleImage.getText().toString());
        // An empty first name still keeps the joining space before the family name.
        assertEquals(" karimi", video.tvName.getText().toString());
        assertEquals(R.drawable.ic_heart_dislike_outline_18dp, drawableOf(video.tvFav));
        assertEquals(activity.getColor(R.color.text_hint), video.tvFav.getCurrentTextColor());
        assertEquals(R.drawable.ic_cinema, shadowOf(video.ivIcon.getDrawable()).getCreatedFromResId());
        assertEquals("فایل ویدئویی", video.tvTypeFile.getText().toString());

        Adapter_Comment.ItemViewHolder text = row(2);
        assertEquals(5, text.tvText.getMaxLines());
        assertEquals(View.INVISIBLE, text.clBottomView.getVisibility());
    }

    @Test
    public void listRowsHaveNoLineLimitAndNoEmptyBar() {
        show(Adapter_Comment.Type.list, false);

        Adapter_Comment.ItemViewHolder text = row(2);
        assertEquals(View.VISIBLE, text.rllike.getVisibility());
        // List mode removes the limits: a MATCH_PARENT card width, MAX_VALUE as the maximum line
        // count and a minimum of one line.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, text.cvItem.getLayoutParams().width);
        assertEquals(Integer.MAX_VALUE, text.tvText.getMaxLines());
        assertEquals(Integer.MAX_VALUE, text.tvContainer.getMaxLines());
        assertEquals(1, text.tvText.getMinLines());
        assertEquals(View.GONE, text.clBottomView.getVisibility());
    }

    @Test
    public void likeWhileLoggedOutAsksToLogIn() {
        show(Adapter_Comment.Type.list, false);

        // With no "is_logged_in" flag saved, a like tap opens the login prompt instead of calling
        // the listener.
        row(0).tvFav.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("حساب کاربری", dialogText(R.id.tvTitle).getText().toString());
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید", dialogText(R.id.tvMessage).getText().toString());
        assertEquals("بیخیال", dialogText(R.id.tvCancel).getText().toString());
        // Cancel only closes the prompt; no activity is started.
        dialogText(R.id.tvCancel).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second tap opens a fresh prompt; its ok button closes the prompt and starts Act_Login.
        row(0).tvFav.performClick();
        assertEquals("بلی ادامه می دهم", dialogText(R.id.tvOk).getText().toString());
        dialogText(R.id.tvOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Act_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // In neither branch was the like listener called.
        assertTrue(likes.isEmpty());
    }

    @Test
    public void likeWhileLoggedInGoesToTheListener() {
        // With the login flag saved before the tap, the tap goes straight to the listener.
        preferences().edit().putBoolean("is_logged_in", true).commit();
        show(Adapter_Comment.Type.list, false);

        row(1).tvFav.performClick();
        assertEquals(1, likes.size());
        // The listener receives the adapter position, the very list passed to setData (the same
        // instance, not a copy), and the row's like and loading views, so it can update them
        // itself.
        assertEquals(1, likes.get(0)[0]);
        assertSame(messages, likes.get(0)[1]);
        assertSame(row(1).tvFav, likes.get(0)[2]);
        assertSame(row(1).AVLLoading, likes.get(0)[3]);
        // No prompt: Robolectric resets the latest dialog between tests, so null means none was
        // shown here.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void voicePlaysInDialogPlayVoice() {
        show(Adapter_Comment.Type.train, false);

        // A play tap on the voice row saves the full URL as the voice-comment link, which
        // Dialog_Play_Voice reads, and starts that screen.
        row(0).tvPlay.performClick();
        assertEquals(FILE_URL + "v.mp3", preferences().getString("link_voice_comment", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dialog_Play_Voice.class.getName(), started.getComponent().getClassName());

        // Registers the source with a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE_URL + "v.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set before the activity is built, because the player is created in
        // onCreate.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The activity is started from the very intent the adapter sent.
        ActivityController<Dialog_Play_Voice> player = Robolectric.buildActivity(Dialog_Play_Voice.class, started).setup();
        // Idling lets the asynchronous prepare finish and the prepared listener start playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(FILE_URL + "v.mp3"), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Destroying the activity releases the player, which leaves it in the END state.
        player.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void voiceWhilePlayerServiceRunsStopsItFirst() {
        // A fake running-service entry for PlayerService makes the adapter see the player as
        // running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, PlayerService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        show(Adapter_Comment.Type.list, false);

        row(0).tvPlay.performClick();
        // The play tap then starts nothing yet and shows a confirmation prompt instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("بستن پخش کننده فایل", dialogText(R.id.tvTitle).getText().toString());
        // Confirming sends the stop action to the service, then starts the voice screen with the
        // link saved as before.
        dialogText(R.id.tvOk).performClick();

        Intent stop = shadowOf(activity).getNextStartedService();
        assertEquals("garvidor.company.training.component.action.stopservicep", stop.getAction());
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FILE_URL + "v.mp3", preferences().getString("link_voice_comment", null));

        // Delivering that same intent to a real PlayerService shows that the stop action makes it
        // stop itself.
        PlayerService service = Robolectric.buildService(PlayerService.class, stop).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void videoPlaysInActVideoPlayer() {
        show(Adapter_Comment.Type.list, false);

        // The video row's play tap starts Act_VideoPlayer with the full URL under "file_name" and
        // "online" under "type".
        row(1).tvPlay.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(FILE_URL + "m.mp4", started.getStringExtra("file_name"));
        assertEquals("online", started.getStringExtra("type"));

        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, started).setup().get();
        // The VideoView is the only child of the content frame, because Act_VideoPlayer sets it as
        // its whole content view.
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(FILE_URL + "m.mp4", shadowOf(videoView).getVideoPath());
    }
}
