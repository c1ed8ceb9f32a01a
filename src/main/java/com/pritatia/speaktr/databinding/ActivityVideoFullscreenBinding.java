/*
 * Binds the activity_video_fullscreen layout, a FrameLayout root holding a progress bar and an
 * ExoPlayer PlayerView, to typed fields. The inflate overloads create the tree and delegate to
 * bind. bind checks both children in order and throws for the first one absent.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pritatia.speaktr.R;

public final class ActivityVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressFullscreenVideo;

  /**
   * Player surface of the fullscreen screen; this class only stores the reference and attaches no
   * player to it.
   */
  @NonNull
  public final PlayerView videoFullScreen;

  private ActivityVideoFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressFullscreenVideo, @NonNull PlayerView videoFullScreen) {
    this.rootView = rootView;
    this.progressFullscreenVideo = progressFullscreenVideo;
    this.videoFullScreen = videoFullScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachment, if requested, happens through the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // A miss on either lookup jumps past the constructor to the error path, which reports the id
    // still held in id.
    missingId: {
      id = R.id.progress_fullscreen_video;
      ProgressBar progressFullscreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressFullscreenVideo == null) {
        break missingId;
      }

      id = R.id.video_full_screen;
      PlayerView videoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreen == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout, but
      // only after both children were found.
      return new ActivityVideoFullscreenBinding((FrameLayout) rootView, progressFullscreenVideo,
          videoFullScreen);
    }
    // If progress_fullscreen_video is absent, the message names it even when video_full_screen is
    // also absent, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
