/*
 * Binds the block_text_audio layout, a CardView combining a TextView with an ExoPlayer PlayerView,
 * a LinearLayout and an ImageButton, to typed fields. inflate creates the tree and hands it to
 * bind. bind looks up the four children in a fixed order. It returns a binding only if all are
 * present, otherwise it throws naming the first missing id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pritatia.speaktr.R;

public final class BlockTextAudioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Player surface for the block's audio; this class stores the reference and does no playback
   * work.
   */
  @NonNull
  public final PlayerView audioTextAudioBlock;

  @NonNull
  public final LinearLayout audioTextDefaultLayout;

  /**
   * Button view whose id differs from the one in BlockAudioBinding, so the two bindings never
   * resolve each other's button.
   */
  @NonNull
  public final ImageButton playIbtnAttachplayerTextAudio;

  @NonNull
  public final TextView textTextAudioBlock;

  private BlockTextAudioBinding(@NonNull CardView rootView,
      @NonNull PlayerView audioTextAudioBlock, @NonNull LinearLayout audioTextDefaultLayout,
      @NonNull ImageButton playIbtnAttachplayerTextAudio,
      @NonNull TextView textTextAudioBlock) {
    this.rootView = rootView;
    this.audioTextAudioBlock = audioTextAudioBlock;
    this.audioTextDefaultLayout = audioTextDefaultLayout;
    this.playIbtnAttachplayerTextAudio = playIbtnAttachplayerTextAudio;
    this.textTextAudioBlock = textTextAudioBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the card itself; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.block_text_audio, parent, false);
    // When attachToParent is true, a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTextAudioBinding bind(@NonNull View rootView) {
    int id;
    // Media views are resolved before the text view, so when text_text_audio_block and any media
    // view are both missing, the media view is the one reported.
    missingId: {
      id = R.id.audio_text_audio_block;
      PlayerView audioTextAudioBlock = ViewBindings.findChildViewById(rootView, id);
      if (audioTextAudioBlock == null) {
        break missingId;
      }

      id = R.id.audio_text_default_layout;
      LinearLayout audioTextDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTextDefaultLayout == null) {
        break missingId;
      }

      id = R.id.play_ibtn_attachplayer_text_audio;
      ImageButton playIbtnAttachplayerTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (playIbtnAttachplayerTextAudio == null) {
        break missingId;
      }

      id = R.id.text_text_audio_block;
      TextView textTextAudioBlock = ViewBindings.findChildViewById(rootView, id);
      if (textTextAudioBlock == null) {
        break missingId;
      }

      // All four children are non-null at this point; the cast still needs the layout's root to be
      // a CardView.
      return new BlockTextAudioBinding((CardView) rootView, audioTextAudioBlock,
          audioTextDefaultLayout, playIbtnAttachplayerTextAudio, textTextAudioBlock);
    }
    // The numeric id is turned into its resource name so the exception identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
