/*
 * Binds fragment_ask_question, a FrameLayout root that must contain a LinearLayout with id
 * askmsg_layout. Both inflate overloads build the tree and pass it to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout askmsgLayout;

  private FragmentAskQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout askmsgLayout) {
    this.rootView = rootView;
    this.askmsgLayout = askmsgLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view detached while parent supplies layout params; attaching happens through
    // addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout askmsgLayout = ViewBindings.findChildViewById(rootView, R.id.askmsg_layout);
      if (askmsgLayout == null) {
        id = R.id.askmsg_layout;
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even when askmsg_layout
      // was found.
      return new FragmentAskQuestionBinding((FrameLayout) rootView, askmsgLayout);
    }
    // Gives a name such as com.pritatia.speaktr:id/askmsg_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
