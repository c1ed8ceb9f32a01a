/*
 * Wraps a layout whose root is itself a TextView, so the binding holds one view twice: as the root
 * and as textCustomTitle. Both inflate overloads build the tree and hand it to bind, which only
 * checks for null and casts.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritatia.speaktr.R;

public final class DialogCustomTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCustomTitle;

  private DialogCustomTitleBinding(@NonNull TextView rootView,
      @NonNull TextView textCustomTitle) {
    this.rootView = rootView;
    this.textCustomTitle = textCustomTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the attach happens by hand below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView throws ClassCastException here.
    TextView textCustomTitle = (TextView) rootView;

    return new DialogCustomTitleBinding((TextView) rootView, textCustomTitle);
  }
}
