/*
 * Binds the block_image_text layout, a CardView with an ImageView and a TextView, to typed fields.
 * The inflate overloads produce the card and defer to bind. bind looks up the image and then the
 * text by id, returning a binding only when both exist and otherwise throwing with the first
 * missing id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class BlockImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageImageTextBlock;

  @NonNull
  public final TextView textImageTextBlock;

  /**
   * Private, so every instance comes from bind with both child references already checked
   * non-null.
   */
  private BlockImageTextBinding(@NonNull CardView rootView,
      @NonNull ImageView imageImageTextBlock, @NonNull TextView textImageTextBlock) {
    this.rootView = rootView;
    this.imageImageTextBlock = imageImageTextBlock;
    this.textImageTextBlock = textImageTextBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attachment is a separate addView and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.block_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Because the image is looked up first, a tree missing both views is reported as missing
    // image_image_text_block.
    missingId: {
      id = R.id.image_image_text_block;
      ImageView imageImageTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageImageTextBlock == null) {
        break missingId;
      }

      id = R.id.text_image_text_block;
      TextView textImageTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (textImageTextBlock == null) {
        break missingId;
      }

      // The card is cast only after both children are found; a non-CardView root throws
      // ClassCastException here.
      return new BlockImageTextBinding((CardView) rootView, imageImageTextBlock,
          textImageTextBlock);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
