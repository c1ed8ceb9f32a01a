/*
 * Binds the activity_lessons layout. Its CoordinatorLayout root holds an AppBarLayout and a
 * CollapsingToolbarLayout from the Material components library, a Toolbar, two ImageViews, a
 * RecyclerView, a ProgressBar, a LinearLayout and two TextViews. inflate produces the tree, and
 * bind fetches ten children by id in field order. bind stops at the first child that comes back
 * null and throws a NullPointerException with that id's resource name. A successful bind yields a
 * binding whose fields are all non-null and fixed for its lifetime.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritatia.speaktr.R;

public final class ActivityLessonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLessons;

  @NonNull
  public final ImageView backgroundLessonGradiant;

  @NonNull
  public final ImageView backgroundLessonImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutLessons;

  @NonNull
  public final LinearLayout lessonEmptyView;

  @NonNull
  public final Toolbar lessonToolbar;

  @NonNull
  public final RecyclerView lessonsRecycler;

  @NonNull
  public final ProgressBar progrussLessons;

  @NonNull
  public final TextView sectionDescLessonactivity;

  @NonNull
  public final TextView sectionTitleLessonactivity;

  /**
   * bind is the only caller, and it passes the views in the same order it looked them up.
   */
  private ActivityLessonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLessons, @NonNull ImageView backgroundLessonGradiant,
      @NonNull ImageView backgroundLessonImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayoutLessons,
      @NonNull LinearLayout lessonEmptyView, @NonNull Toolbar lessonToolbar,
      @NonNull RecyclerView lessonsRecycler, @NonNull ProgressBar progrussLessons,
      @NonNull TextView sectionDescLessonactivity, @NonNull TextView sectionTitleLessonactivity) {
    this.rootView = rootView;
    this.appBarLessons = appBarLessons;
    this.backgroundLessonGradiant = backgroundLessonGradiant;
    this.backgroundLessonImage = backgroundLessonImage;
    this.collapsingToolbarLayoutLessons = collapsingToolbarLayoutLessons;
    this.lessonEmptyView = lessonEmptyView;
    this.lessonToolbar = lessonToolbar;
    this.lessonsRecycler = lessonsRecycler;
    this.progrussLessons = progrussLessons;
    this.sectionDescLessonactivity = sectionDescLessonactivity;
    this.sectionTitleLessonactivity = sectionTitleLessonactivity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view bind was given: the tree inflate built, not any parent it was added
    // to.
    return rootView;
  }

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, which bind casts to CoordinatorLayout.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar_lessons;
      AppBarLayout appBarLessons = ViewBindings.findChildViewById(rootView, id);
      if (appBarLessons == null) {
        break missingId;
      }

      id = R.id.background_lesson_gradiant;
      ImageView backgroundLessonGradiant = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLessonGradiant == null) {
        break missingId;
      }

      id = R.id.background_lesson_image;
      ImageView backgroundLessonImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLessonImage == null) {
        break missingId;
      }

      // Lookups run in field order, so if both this view and lesson_toolbar were missing, the
      // error would name collapsingToolbarLayout_lessons, the fourth lookup, and not
      // lesson_toolbar, the sixth.
      id = R.id.collapsingToolbarLayout_lessons;
      // The generic lookup is cast to CollapsingToolbarLayout on assignment, so a view with this
      // id of another class throws ClassCastException.
      CollapsingToolbarLayout collapsingToolbarLayoutLessons =
          ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayoutLessons == null) {
        break missingId;
      }

      id = R.id.lesson_empty_view;
      LinearLayout lessonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lessonEmptyView == null) {
        break missingId;
      }

      id = R.id.lesson_toolbar;
      Toolbar lessonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonToolbar == null) {
        break missingId;
      }

      id = R.id.lessons_recycler;
      RecyclerView lessonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lessonsRecycler == null) {
        break missingId;
      }

      // None of the views is optional: a missing progress bar stops binding just like any other
      // view, so every id must be present in the layout.
      id = R.id.progruss_lessons;
      ProgressBar progrussLessons = ViewBindings.findChildViewById(rootView, id);
      if (progrussLessons == null) {
        break missingId;
      }

      id = R.id.section_desc_lessonactivity;
      TextView sectionDescLessonactivity = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescLessonactivity == null) {
        break missingId;
      }

      id = R.id.section_title_lessonactivity;
      TextView sectionTitleLessonactivity = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLessonactivity == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // CoordinatorLayout, even after all ten lookups succeed.
      return new ActivityLessonsBinding((CoordinatorLayout) rootView, appBarLessons,
          backgroundLessonGradiant, backgroundLessonImage, collapsingToolbarLayoutLessons,
          lessonEmptyView, lessonToolbar, lessonsRecycler, progrussLessons,
          sectionDescLessonactivity, sectionTitleLessonactivity);
    }
    // id is whatever lookup last broke out. For example,
    // "com.pritatia.speaktr:id/lessons_recycler" if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
