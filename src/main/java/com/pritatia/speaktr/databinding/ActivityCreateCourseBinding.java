/*
 * Turns the activity_create_course layout into an object that holds its root and three typed child
 * views. Both inflate overloads end in bind, which can also be called on a tree that is already
 * inflated. bind looks up each child by id in field order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once by the private constructor, which only bind calls after its null checks, so a binding
 * never holds a null view.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ActivityCreateCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button browse;

  @NonNull
  public final Button createCourse;

  @NonNull
  public final ImageView imageCreateCourse;

  private ActivityCreateCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Button browse,
      @NonNull Button createCourse, @NonNull ImageView imageCreateCourse) {
    this.rootView = rootView;
    this.browse = browse;
    this.createCourse = createCourse;
    this.imageCreateCourse = imageCreateCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to turn the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent build layout params while inflate still
    // returns the layout's own root rather than the parent. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_create_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.browse;
      Button browse = ViewBindings.findChildViewById(rootView, id);
      if (browse == null) {
        break missingId;
      }

      id = R.id.create_course;
      Button createCourse = ViewBindings.findChildViewById(rootView, id);
      if (createCourse == null) {
        break missingId;
      }

      id = R.id.image_create_course;
      ImageView imageCreateCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCreateCourse == null) {
        break missingId;
      }

      return new ActivityCreateCourseBinding((ConstraintLayout) rootView, browse, createCourse,
          imageCreateCourse);
    }
    // id still holds the first lookup that failed, in field order. The name comes back like
    // "com.pritatia.speaktr:id/create_course".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
