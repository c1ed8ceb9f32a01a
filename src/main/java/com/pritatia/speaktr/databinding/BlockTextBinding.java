/*
 * Binds the block_text layout, a CardView holding one TextView, to typed fields. inflate builds
 * the tree and calls bind, which finds the text view or throws naming its id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class BlockTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textTextBlock;

  /**
   * Only bind constructs instances, after the text view lookup succeeded, so both fields are
   * non-null.
   */
  private BlockTextBinding(@NonNull CardView rootView, @NonNull TextView textTextBlock) {
    this.rootView = rootView;
    this.textTextBlock = textTextBlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; addView below attaches the card and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path means text_text_block was not found under the
    // root.
    missingId: {
      id = R.id.text_text_block;
      TextView textTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (textTextBlock == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new BlockTextBinding((CardView) rootView, textTextBlock);
    }
    // The message always names text_text_block, since it is the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
