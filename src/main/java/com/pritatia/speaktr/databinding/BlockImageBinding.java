/*
 * Binds the block_image layout, a CardView holding one ImageView, to typed fields. inflate creates
 * the tree and passes its root to bind, which finds the single required child or throws naming its
 * id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class BlockImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageImageBlock;

  /**
   * Only bind calls this, after the image view has been found, so both fields are non-null.
   */
  private BlockImageBinding(@NonNull CardView rootView, @NonNull ImageView imageImageBlock) {
    this.rootView = rootView;
    this.imageImageBlock = imageImageBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the card; the optional addView afterward
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.block_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockImageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the error path is a missing image_image_block.
    missingId: {
      id = R.id.image_image_block;
      ImageView imageImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageImageBlock == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new BlockImageBinding((CardView) rootView, imageImageBlock);
    }
    // The exception message carries image_image_block's resource name, the only id this method
    // ever reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
