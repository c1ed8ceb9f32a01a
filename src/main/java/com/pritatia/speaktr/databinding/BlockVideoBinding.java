/*
 * Binds the block_video layout, a CardView with an ExoPlayer PlayerView, a progress bar, two
 * ImageButtons, a FrameLayout and two LinearLayouts, to typed fields. inflate builds the card and
 * passes it to bind. bind resolves the seven children in a fixed order and either returns a
 * complete binding or throws naming the first id missing. Fields are final, so the binding refers
 * to the same views for its whole life.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pritatia.speaktr.R;

public final class BlockVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the same id name as the field in BlockAudioBinding, so both bindings look up the same
   * R.id value in their own layouts.
   */
  @NonNull
  public final LinearLayout audioDefaultLayout;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * Paired with playIbtnAttachplayerVideoinside; the two buttons have distinct ids and are found
   * independently, so both must exist in the layout.
   */
  @NonNull
  public final ImageButton playIbtnAttachplayerVideo;

  @NonNull
  public final ImageButton playIbtnAttachplayerVideoinside;

  @NonNull
  public final ProgressBar progressVideoBlock;

  /**
   * Player surface for the block's video; only the reference is kept here.
   */
  @NonNull
  public final PlayerView videoBlock;

  @NonNull
  public final LinearLayout videoDefaultLayout;

  private BlockVideoBinding(@NonNull CardView rootView,
      @NonNull LinearLayout audioDefaultLayout, @NonNull FrameLayout mainMediaFrame,
      @NonNull ImageButton playIbtnAttachplayerVideo,
      @NonNull ImageButton playIbtnAttachplayerVideoinside,
      @NonNull ProgressBar progressVideoBlock, @NonNull PlayerView videoBlock,
      @NonNull LinearLayout videoDefaultLayout) {
    this.rootView = rootView;
    this.audioDefaultLayout = audioDefaultLayout;
    this.mainMediaFrame = mainMediaFrame;
    this.playIbtnAttachplayerVideo = playIbtnAttachplayerVideo;
    this.playIbtnAttachplayerVideoinside = playIbtnAttachplayerVideoinside;
    this.progressVideoBlock = progressVideoBlock;
    this.videoBlock = videoBlock;
    this.videoDefaultLayout = videoDefaultLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the card, not the parent, is the returned root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from audio_default_layout to video_default_layout. For example, a
    // tree missing both progress_video_block and video_block is reported as missing
    // progress_video_block, since video_block is never looked up.
    missingId: {
      id = R.id.audio_default_layout;
      LinearLayout audioDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioDefaultLayout == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.play_ibtn_attachplayer_video;
      ImageButton playIbtnAttachplayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (playIbtnAttachplayerVideo == null) {
        break missingId;
      }

      id = R.id.play_ibtn_attachplayer_videoinside;
      ImageButton playIbtnAttachplayerVideoinside = ViewBindings.findChildViewById(rootView, id);
      if (playIbtnAttachplayerVideoinside == null) {
        break missingId;
      }

      id = R.id.progress_video_block;
      ProgressBar progressVideoBlock = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoBlock == null) {
        break missingId;
      }

      id = R.id.video_block;
      PlayerView videoBlock = ViewBindings.findChildViewById(rootView, id);
      if (videoBlock == null) {
        break missingId;
      }

      id = R.id.video_default_layout;
      LinearLayout videoDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDefaultLayout == null) {
        break missingId;
      }

      // Runs only after all seven children were found; a root that is not a CardView fails at this
      // cast.
      return new BlockVideoBinding((CardView) rootView, audioDefaultLayout, mainMediaFrame,
          playIbtnAttachplayerVideo, playIbtnAttachplayerVideoinside, progressVideoBlock, videoBlock,
          videoDefaultLayout);
    }
    // Reached only through a break from the block above, with id holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
