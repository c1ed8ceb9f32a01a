/*
 * Binds the block_audio layout, a CardView holding an ExoPlayer PlayerView, a LinearLayout and an
 * ImageButton, to typed fields. inflate creates the card from the layout and optionally adds it to
 * a parent, then bind resolves the three children by id. If any child is missing, bind throws
 * naming the first missing id, so a returned binding never holds a null view.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pritatia.speaktr.R;

public final class BlockAudioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Player surface for the block's audio; only the reference is stored here.
   */
  @NonNull
  public final PlayerView audioAudioBlock;

  /**
   * Shares its id name, audio_default_layout, with a view in the block_video layout, so the same
   * R.id value is looked up in both bindings.
   */
  @NonNull
  public final LinearLayout audioDefaultLayout;

  @NonNull
  public final ImageButton playIbtnAttachplayerAudio;

  private BlockAudioBinding(@NonNull CardView rootView, @NonNull PlayerView audioAudioBlock,
      @NonNull LinearLayout audioDefaultLayout,
      @NonNull ImageButton playIbtnAttachplayerAudio) {
    this.rootView = rootView;
    this.audioAudioBlock = audioAudioBlock;
    this.audioDefaultLayout = audioDefaultLayout;
    this.playIbtnAttachplayerAudio = playIbtnAttachplayerAudio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the CardView itself as the returned root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.block_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: audio_audio_block, then audio_default_layout, then
    // play_ibtn_attachplayer_audio, and stop at the first null.
    missingId: {
      id = R.id.audio_audio_block;
      PlayerView audioAudioBlock = ViewBindings.findChildViewById(rootView, id);
      if (audioAudioBlock == null) {
        break missingId;
      }

      id = R.id.audio_default_layout;
      LinearLayout audioDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioDefaultLayout == null) {
        break missingId;
      }

      id = R.id.play_ibtn_attachplayer_audio;
      ImageButton playIbtnAttachplayerAudio = ViewBindings.findChildViewById(rootView, id);
      if (playIbtnAttachplayerAudio == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root to be a CardView; otherwise this throws
      // ClassCastException.
      return new BlockAudioBinding((CardView) rootView, audioAudioBlock, audioDefaultLayout,
          playIbtnAttachplayerAudio);
    }
    // Converts the failing numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
