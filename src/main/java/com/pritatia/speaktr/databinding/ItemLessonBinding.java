/*
 * Binds item_lesson: a CardView root holding title and description texts, an image, and two plain
 * Views with ids seen_view and unsubscribed_view_bg. bind looks up the five children in a fixed
 * order and throws naming the first absent one, so a binding always has all five. inflate only
 * builds the tree and delegates to bind.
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

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionLesson;

  @NonNull
  public final ImageView imageLesson;

  /**
   * Typed as plain View, so any widget with id seen_view passes the lookup without a cast failure;
   * the same holds for unsubscribedViewBg.
   */
  @NonNull
  public final View seenView;

  @NonNull
  public final TextView titleLesson;

  @NonNull
  public final View unsubscribedViewBg;

  /**
   * Private: only bind creates instances, once all five lookups have returned non-null.
   */
  private ItemLessonBinding(@NonNull CardView rootView, @NonNull TextView descriptionLesson,
      @NonNull ImageView imageLesson, @NonNull View seenView, @NonNull TextView titleLesson,
      @NonNull View unsubscribedViewBg) {
    this.rootView = rootView;
    this.descriptionLesson = descriptionLesson;
    this.imageLesson = imageLesson;
    this.seenView = seenView;
    this.titleLesson = titleLesson;
    this.unsubscribedViewBg = unsubscribedViewBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id that is not a TextView throws ClassCastException on assignment, not
      // the missing-view error.
      TextView descriptionLesson = ViewBindings.findChildViewById(rootView, R.id.description_lesson);
      if (descriptionLesson == null) {
        id = R.id.description_lesson;
        break missingId;
      }

      ImageView imageLesson = ViewBindings.findChildViewById(rootView, R.id.image_lesson);
      if (imageLesson == null) {
        id = R.id.image_lesson;
        break missingId;
      }

      View seenView = ViewBindings.findChildViewById(rootView, R.id.seen_view);
      if (seenView == null) {
        id = R.id.seen_view;
        break missingId;
      }

      TextView titleLesson = ViewBindings.findChildViewById(rootView, R.id.title_lesson);
      if (titleLesson == null) {
        id = R.id.title_lesson;
        break missingId;
      }

      View unsubscribedViewBg = ViewBindings.findChildViewById(rootView, R.id.unsubscribed_view_bg);
      if (unsubscribedViewBg == null) {
        id = R.id.unsubscribed_view_bg;
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemLessonBinding((CardView) rootView, descriptionLesson, imageLesson, seenView,
          titleLesson, unsubscribedViewBg);
    }
    // Gives a name such as com.pritatia.speaktr:id/description_lesson for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
