/*
 * Gives typed access to the result_dialog layout: a LinearLayout root holding a card, OK and
 * cancel buttons and a message text. Both inflate overloads end in bind. bind resolves the four
 * children in a fixed order and either returns a fully filled instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView congratulationCard;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final TextView message;

  private ResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CardView congratulationCard, @NonNull Button dialogCancel, @NonNull Button dialogOk,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.congratulationCard = congratulationCard;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves the failing ID in id. For
    // example, if dialog_ok is absent, congratulation_card and dialog_cancel have already been
    // found and the message names dialog_ok.
    missingId: {
      id = R.id.congratulation_card;
      CardView congratulationCard = ViewBindings.findChildViewById(rootView, id);
      if (congratulationCard == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ResultDialogBinding((LinearLayout) rootView, congratulationCard, dialogCancel,
          dialogOk, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
