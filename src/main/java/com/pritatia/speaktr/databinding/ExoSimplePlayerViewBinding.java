/*
 * Binds exo_simple_player_view, whose views are inflated straight into a parent the caller
 * supplies instead of being returned under a root of their own. inflate requires a non-null
 * parent, inflates the layout attached to it, then binds the parent itself. As a result getRoot
 * returns that parent, and every lookup searches the whole parent. bind checks seven ids in a
 * fixed order and throws for the first absent one, naming it.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.pritatia.speaktr.R;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container the caller passed in, not a type fixed by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final PlaybackControlView exoController;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull PlaybackControlView exoController,
      @NonNull View exoControllerPlaceholder, @NonNull FrameLayout exoOverlay,
      @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent or with an attach flag; these views always land inside
   * an existing ViewGroup.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // not kept, since the binding is built on parent.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id that is not an ImageView throws ClassCastException on assignment.
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, R.id.exo_artwork);
      if (exoArtwork == null) {
        id = R.id.exo_artwork;
        break missingId;
      }

      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, R.id.exo_content_frame);
      if (exoContentFrame == null) {
        id = R.id.exo_content_frame;
        break missingId;
      }

      PlaybackControlView exoController = ViewBindings.findChildViewById(rootView, R.id.exo_controller);
      if (exoController == null) {
        id = R.id.exo_controller;
        break missingId;
      }

      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, R.id.exo_controller_placeholder);
      if (exoControllerPlaceholder == null) {
        id = R.id.exo_controller_placeholder;
        break missingId;
      }

      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, R.id.exo_overlay);
      if (exoOverlay == null) {
        id = R.id.exo_overlay;
        break missingId;
      }

      View exoShutter = ViewBindings.findChildViewById(rootView, R.id.exo_shutter);
      if (exoShutter == null) {
        id = R.id.exo_shutter;
        break missingId;
      }

      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, R.id.exo_subtitles);
      if (exoSubtitles == null) {
        id = R.id.exo_subtitles;
        break missingId;
      }

      // rootView is passed on without a cast, unlike the bindings with a typed root, so any
      // container type works as the root.
      return new ExoSimplePlayerViewBinding(rootView, exoArtwork, exoContentFrame, exoController,
          exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles);
    }
    // Gives a name such as com.pritatia.speaktr:id/exo_artwork for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
