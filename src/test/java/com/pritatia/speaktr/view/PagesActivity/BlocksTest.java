package com.pritatia.speaktr.view.PagesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pritatia.speaktr.Host;
import com.pritatia.speaktr.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blocks of a lesson page (in this package to reach PagesActivity's player). */
@RunWith(RobolectricTestRunner.class)
public class BlocksTest {
    String media;

    @Before
    public void setUp() throws Exception {
        Host.start();
        media = Host.app().getString(R.string.api_base_url) + "media/";
    }

    @After
    public void tearDown() {
        Host.close();
    }

    /** Opens a lesson on that page (1-based) and lets it arrive. */
    PagesActivity open(int lessonId, int page) throws Exception {
        Intent intent = new Intent(Host.app(), PagesActivity.class).putExtra("lesson_id", lessonId);
        PagesActivity a = (PagesActivity) Host.start(intent);
        Host.run(1500);
        for (int p = 1; p < page; p++) a.findViewById(R.id.next_page).performClick();
        Host.run(100);
        return a;
    }

    /** The row of the block at that position, scrolled into view. */
    static View block(Activity a, int position) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.page_recycler);
        list.scrollToPosition(position);
        Host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    /** The width of the picture shown, so the served 320x180 image and not the 96x96 placeholder. */
    static int imageWidth(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    // Text and image-with-text blocks bind; tapping the image opens the viewer, which shows it;
    // a plain image block binds and opens the viewer too.
    @Test
    public void textAndImageBlocks() throws Exception {
        PagesActivity a = open(1, 1);
        assertEquals("Hello! is the most common greeting. Before noon you can say Good morning.",
                text(block(a, 0), R.id.text_text_block));
        View row = block(a, 1);
        assertEquals("Two friends meet and say Hi!", text(row, R.id.text_image_text_block));
        Host.run(500);
        assertEquals(320, imageWidth(row.findViewById(R.id.image_image_text_block)));

        row.findViewById(R.id.image_image_text_block).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(media + "images/picture.png", intent.getStringExtra("imageFull"));
        Activity viewer = Host.start(intent);
        Host.run(500);
        assertEquals(320, imageWidth(viewer.findViewById(R.id.image_image_block_full_viewer)));

        a = open(2, 2);
        row = block(a, 0);
        Host.run(500);
        assertEquals(320, imageWidth(row.findViewById(R.id.image_image_block)));
        row.findViewById(R.id.image_image_block).performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(media + "images/picture.png", intent.getStringExtra("imageFull"));
    }

    /** Taps a media row's play button and checks that the shared player took the row's URL. */
    static void play(PagesActivity a, View row, int button, int playerView, int overlay, String url) {
        row.findViewById(button).performClick();
        PlayerView view = row.findViewById(playerView);
        assertSame(a.player, view.getPlayer());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(overlay).getVisibility());
        assertEquals(url, a.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(a.player.getPlayWhenReady());
    }

    // Audio-with-text (lesson 1) and audio (lesson 2) blocks play through the shared player.
    @Test
    public void audioBlocksPlayTheirUrl() throws Exception {
        PagesActivity a = open(1, 1);
        View row = block(a, 2);
        assertEquals("Listen and repeat: Hello, how are you?", text(row, R.id.text_text_audio_block));
        play(a, row, R.id.play_ibtn_attachplayer_text_audio, R.id.audio_text_audio_block,
                R.id.audio_text_default_layout, media + "audio/tone.m4a");

        a = open(2, 2);
        play(a, block(a, 1), R.id.play_ibtn_attachplayer_audio, R.id.audio_audio_block,
                R.id.audio_default_layout, media + "audio/tone.m4a");
    }

    // An HLS video plays as HLS with the buffering spinner; full screen and back.
    @Test
    public void videoBlockPlaysAndGoesFullScreen() throws Exception {
        PagesActivity a = open(3, 2);
        SimpleExoPlayer player = a.player;
        View row = block(a, 0);
        row.findViewById(R.id.play_ibtn_attachplayer_video).performClick();
        assertSame(player, ((PlayerView) row.findViewById(R.id.video_block)).getPlayer());
        assertEquals(media + "video/hls/clip.m3u8", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // the spinner shows while the player buffers, and goes once it is ready
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(View.VISIBLE, row.findViewById(R.id.progress_video_block).getVisibility());
        for (int t = 0; t < 3000 && player.getPlaybackState() == Player.STATE_BUFFERING; t += 100) Host.run(100);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(View.GONE, row.findViewById(R.id.progress_video_block).getVisibility());
        assertTrue(player.getCurrentManifest() instanceof HlsManifest);

        long before = player.getCurrentPosition();
        row.findViewById(R.id.exo_fullscreen_button).performClick();
        assertFalse(player.getPlayWhenReady());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(media + "video/hls/clip.m3u8", intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("playWhenReady", false));
        // the position at the tap; the player's own thread may still move on until the pause
        long pos = intent.getLongExtra("pos", -1);
        assertTrue(before <= pos && pos <= player.getCurrentPosition());

        VideoFullscreenActivity f = (VideoFullscreenActivity) Host.start(intent);
        assertEquals(media + "video/hls/clip.m3u8", f.player.getCurrentMediaItem().playbackProperties.uri.toString());
        f.player.seekTo(1000);
        f.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        Intent back = shadowOf(f).getResultIntent();
        assertEquals(1000, back.getLongExtra("pos", -1));

        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, back);
        assertEquals(1000, player.getCurrentPosition());
        assertTrue(player.getPlayWhenReady());
    }

    // A URL not ending in m3u8 plays as a progressive file, not HLS.
    @Test
    public void mp4VideoIsNotPlayedAsHls() throws Exception {
        PagesActivity a = open(2, 1);
        block(a, 1).findViewById(R.id.play_ibtn_attachplayer_video).performClick();
        assertEquals(media + "video/clip.mp4", a.player.getCurrentMediaItem().playbackProperties.uri.toString());
        Host.run(2000);
        assertNull(a.player.getCurrentManifest());
        assertTrue(a.player.getDuration() > 0);
    }

    // The video's spinner follows its own playback only; an audio block played
    // later (here on the next page) through the shared player leaves it alone.
    @Test
    public void videoSpinnerIgnoresLaterAudio() throws Exception {
        PagesActivity a = open(2, 1);
        View spinner = block(a, 1).findViewById(R.id.progress_video_block);
        block(a, 1).findViewById(R.id.play_ibtn_attachplayer_video).performClick();
        for (int t = 0; t < 3000 && a.player.getPlaybackState() != Player.STATE_READY; t += 100) Host.run(100);
        assertEquals(View.GONE, spinner.getVisibility());
        a.findViewById(R.id.next_page).performClick();
        Host.run(100);
        play(a, block(a, 1), R.id.play_ibtn_attachplayer_audio, R.id.audio_audio_block,
                R.id.audio_default_layout, media + "audio/tone.m4a");
        assertEquals(Player.STATE_BUFFERING, a.player.getPlaybackState());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    static void submit(View row, int answer) throws InterruptedException {
        if (answer != 0) row.findViewById(answer).performClick();
        row.findViewById(R.id.mcq_submit).performClick();
        Host.run(100);
    }

    /** The MCQ row after the adapter rebinds it. */
    static View rebind(Activity a, int position) throws InterruptedException {
        ((RecyclerView) a.findViewById(R.id.page_recycler)).getAdapter().notifyItemChanged(position);
        Host.run(500);
        return block(a, position);
    }

    // Picking the right answer and submitting shows it right, in green.
    @Test
    public void mcqShowsARightAnswer() throws Exception {
        PagesActivity a = open(1, 2);
        View row = block(a, 1);
        assertEquals("Which one is a greeting?", text(row, R.id.mcq_question));
        assertEquals("Hello", text(row, R.id.answer2));
        submit(row, R.id.answer2);
        TextView result = row.findViewById(R.id.result_mcq);
        assertEquals(a.getString(R.string.right_answer), result.getText().toString());
        assertEquals(Color.parseColor("#2B9200"), result.getCurrentTextColor());
    }

    // Submit without an answer does nothing; right and wrong results and the checked
    // answer survive rebinding, and Submit works again after it.
    @Test
    public void mcqStateSurvivesRebinding() throws Exception {
        PagesActivity a = open(1, 2);
        View row = block(a, 1);
        String before = text(row, R.id.result_mcq);
        submit(row, 0);
        assertEquals(before, text(row, R.id.result_mcq));
        row = rebind(a, 1);
        assertEquals(before, text(row, R.id.result_mcq));
        assertEquals(-1, ((RadioGroup) row.findViewById(R.id.mcq_radioGroup)).getCheckedRadioButtonId());

        submit(row, R.id.answer2);
        row = rebind(a, 1);
        TextView result = row.findViewById(R.id.result_mcq);
        assertEquals(a.getString(R.string.right_answer), result.getText().toString());
        assertEquals(Color.parseColor("#2B9200"), result.getCurrentTextColor());
        assertTrue(((RadioButton) row.findViewById(R.id.answer2)).isChecked());

        submit(row, R.id.answer1);
        row = rebind(a, 1);
        result = row.findViewById(R.id.result_mcq);
        assertEquals(a.getString(R.string.wrong_answer), result.getText().toString());
        assertEquals(Color.RED, result.getCurrentTextColor());
        assertTrue(((RadioButton) row.findViewById(R.id.answer1)).isChecked());

        // the restored answer counts without a new tap
        row.findViewById(R.id.mcq_submit).performClick();
        assertEquals(a.getString(R.string.wrong_answer), text(row, R.id.result_mcq));
    }
}
