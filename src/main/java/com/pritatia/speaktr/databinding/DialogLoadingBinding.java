/*
 * Binds the dialog_loading layout, a LinearLayout root that must contain one ProgressBar with id
 * progress_loading. inflate builds the view tree and passes it to bind, which looks the bar up and
 * either returns the binding or throws an exception that names the missing id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new view detached while parent supplies its layout params; the addView above
    // it is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looks among the views under rootView; null means nothing in that tree carries this id.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, R.id.progress_loading);
      if (progressLoading == null) {
        id = R.id.progress_loading;
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, progressLoading);
    }
    // Turns the numeric id into its full resource name, such as
    // com.pritatia.speaktr:id/progress_loading, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
