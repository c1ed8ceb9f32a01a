/*
 * Plays one video full screen with its own ExoPlayer. onCreate reads the "url", "pos" and
 * "playWhenReady" extras, builds an HLS or a progressive source, prepares the player, then seeks
 * and starts it; a listener shows the progress bar only while the player is buffering. Pressing
 * back sets RESULT_OK with the current position in "pos" before finishing, and
 * PagesActivity.onActivityResult reads that position to resume its own player.
 */
package com.pritatia.speaktr.view.PagesActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pritatia.speaktr.databinding.ActivityVideoFullscreenBinding;
import com.pritatia.speaktr.view.BaseActivity;

/**
 * Plays a video block full screen from the position BlocksAdapter passes, and returns the
 * position reached as "pos" when the user goes back.
 */
public class VideoFullscreenActivity extends BaseActivity {
    ActivityVideoFullscreenBinding bindingView;
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindingView = ActivityVideoFullscreenBinding.inflate(getLayoutInflater());
        setContentView(bindingView.getRoot());

        player = new SimpleExoPlayer.Builder(this).build();
        bindingView.videoFullScreen.setPlayer(player);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                bindingView.progressFullscreenVideo.setVisibility(
                        playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        // prepare runs with resetPosition true and resetState false, and comes before the seek, so
        // the seek to "pos" (0 when absent) sets the starting point.
        player.prepare(buildMediaSource(getIntent().getStringExtra("url")), true, false);
        player.seekTo(getIntent().getLongExtra("pos", 0));
        player.setPlayWhenReady(getIntent().getBooleanExtra("playWhenReady", true));
    }

    private MediaSource buildMediaSource(String url) {
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "app-name"));
        // The choice depends only on how the URL ends: ".../index.m3u8" takes the HLS factory,
        // while ".../clip.mp4" or any other ending takes the extractor factory.
        if (url.endsWith("m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity; leaving by any other
        // path returns no position.
        setResult(RESULT_OK, new Intent().putExtra("pos", player.getCurrentPosition()));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
