/*
 * Binds item_language, a LinearLayout root holding one TextView with id language_name. inflate
 * builds the tree and passes it to bind, which returns the binding or throws naming the missing
 * id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageName;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from parent while
    // leaving it detached, which is the form needed when the container adds the view itself.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView languageName = ViewBindings.findChildViewById(rootView, R.id.language_name);
      if (languageName == null) {
        id = R.id.language_name;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when language_name
      // was found.
      return new ItemLanguageBinding((LinearLayout) rootView, languageName);
    }
    // Gives a name such as com.pritatia.speaktr:id/language_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
