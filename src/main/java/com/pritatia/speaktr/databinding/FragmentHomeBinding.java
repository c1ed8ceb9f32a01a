/*
 * Binds fragment_home, a FrameLayout root holding an app bar with a collapsing toolbar, two
 * background images, course title and description texts, two floating buttons, a RecyclerView and
 * a ProgressBar. bind looks up the ten children in alphabetical order of their ids and throws at
 * the first absent one, so a binding always carries all ten views. The inflate overloads only
 * build the view tree and delegate to bind. Callers reach the views through public final fields
 * that never change after construction.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritatia.speaktr.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backgroundCourseImage;

  @NonNull
  public final ImageView backgroundMainGradiant;

  @NonNull
  public final TextView courseDesc;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final FloatingTextButton floatingTextButton;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final ProgressBar progrussSections;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private: only bind creates instances, once every lookup has returned non-null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backgroundCourseImage, @NonNull ImageView backgroundMainGradiant,
      @NonNull TextView courseDesc, @NonNull TextView courseTitle,
      @NonNull FloatingActionButton fabHome, @NonNull FloatingTextButton floatingTextButton,
      @NonNull RecyclerView mainRecycler, @NonNull ProgressBar progrussSections,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backgroundCourseImage = backgroundCourseImage;
    this.backgroundMainGradiant = backgroundMainGradiant;
    this.courseDesc = courseDesc;
    this.courseTitle = courseTitle;
    this.fabHome = fabHome;
    this.floatingTextButton = floatingTextButton;
    this.mainRecycler = mainRecycler;
    this.progrussSections = progrussSections;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; a caller that needs them
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view detached while parent supplies layout params; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment also casts: a view with this id but of another type throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }

      ImageView backgroundCourseImage = ViewBindings.findChildViewById(rootView, R.id.background_course_image);
      if (backgroundCourseImage == null) {
        id = R.id.background_course_image;
        break missingId;
      }

      ImageView backgroundMainGradiant = ViewBindings.findChildViewById(rootView, R.id.background_main_gradiant);
      if (backgroundMainGradiant == null) {
        id = R.id.background_main_gradiant;
        break missingId;
      }

      TextView courseDesc = ViewBindings.findChildViewById(rootView, R.id.course_desc);
      if (courseDesc == null) {
        id = R.id.course_desc;
        break missingId;
      }

      TextView courseTitle = ViewBindings.findChildViewById(rootView, R.id.course_title);
      if (courseTitle == null) {
        id = R.id.course_title;
        break missingId;
      }

      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, R.id.fab_home);
      if (fabHome == null) {
        id = R.id.fab_home;
        break missingId;
      }

      FloatingTextButton floatingTextButton = ViewBindings.findChildViewById(rootView, R.id.floating_text_button);
      if (floatingTextButton == null) {
        id = R.id.floating_text_button;
        break missingId;
      }

      // Checked after the two floating buttons; with fab_home and main_recycler both absent, the
      // message names fab_home.
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, R.id.main_recycler);
      if (mainRecycler == null) {
        id = R.id.main_recycler;
        break missingId;
      }

      ProgressBar progrussSections = ViewBindings.findChildViewById(rootView, R.id.progruss_sections);
      if (progrussSections == null) {
        id = R.id.progruss_sections;
        break missingId;
      }

      // Last check; reaching the return below means all ten views were found.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException after all
      // lookups succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, backgroundCourseImage,
          backgroundMainGradiant, courseDesc, courseTitle, fabHome, floatingTextButton,
          mainRecycler, progrussSections, toolbarLayout);
    }
    // Gives a name such as com.pritatia.speaktr:id/app_bar for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
