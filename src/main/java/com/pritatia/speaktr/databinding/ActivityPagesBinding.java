/*
 * Binds the activity_pages layout: a ConstraintLayout root holding an AdView, two Buttons, a
 * TextView, a RecyclerView, a nested CoordinatorLayout, two LinearLayouts, a Toolbar and a
 * ProgressBar. inflate builds the tree and hands the root to bind. bind fetches all ten children
 * by id in field order and creates the binding only when none is null. The first missing child
 * stops the search, and the thrown NullPointerException names its id.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.pritatia.speaktr.R;

public final class ActivityPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button backPage;

  @NonNull
  public final LinearLayout navPages;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final TextView pageNo;

  @NonNull
  public final RecyclerView pageRecycler;

  @NonNull
  public final CoordinatorLayout pagesCoordinator;

  @NonNull
  public final LinearLayout pagesEmptyView;

  @NonNull
  public final Toolbar pagesToolbar;

  @NonNull
  public final ProgressBar progressPages;

  /**
   * Called only from bind, once all ten views are found. The ConstraintLayout root is kept private
   * and exposed through getRoot.
   */
  private ActivityPagesBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button backPage, @NonNull LinearLayout navPages, @NonNull Button nextPage,
      @NonNull TextView pageNo, @NonNull RecyclerView pageRecycler,
      @NonNull CoordinatorLayout pagesCoordinator, @NonNull LinearLayout pagesEmptyView,
      @NonNull Toolbar pagesToolbar, @NonNull ProgressBar progressPages) {
    this.rootView = rootView;
    this.adView = adView;
    this.backPage = backPage;
    this.navPages = navPages;
    this.nextPage = nextPage;
    this.pageNo = pageNo;
    this.pageRecycler = pageRecycler;
    this.pagesCoordinator = pagesCoordinator;
    this.pagesEmptyView = pagesEmptyView;
    this.pagesToolbar = pagesToolbar;
    this.progressPages = progressPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout's root. The parent, if given, only supplies
    // layout params until addView attaches the root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.adView;
      // The lookup result is cast to AdView on assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_page;
      Button backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }

      id = R.id.nav_pages;
      LinearLayout navPages = ViewBindings.findChildViewById(rootView, id);
      if (navPages == null) {
        break missingId;
      }

      id = R.id.next_page;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.page_no;
      TextView pageNo = ViewBindings.findChildViewById(rootView, id);
      if (pageNo == null) {
        break missingId;
      }

      id = R.id.page_recycler;
      RecyclerView pageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageRecycler == null) {
        break missingId;
      }

      id = R.id.pages_coordinator;
      // This CoordinatorLayout is a descendant found by id like any other child. The root itself
      // must still be a ConstraintLayout for the cast below.
      CoordinatorLayout pagesCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (pagesCoordinator == null) {
        break missingId;
      }

      id = R.id.pages_empty_view;
      LinearLayout pagesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pagesEmptyView == null) {
        break missingId;
      }

      id = R.id.pages_toolbar;
      Toolbar pagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pagesToolbar == null) {
        break missingId;
      }

      id = R.id.progress_pages;
      ProgressBar progressPages = ViewBindings.findChildViewById(rootView, id);
      if (progressPages == null) {
        break missingId;
      }

      // If, say, page_no and progress_pages were both absent, bind stops at page_no, the fifth
      // lookup, and never reaches the tenth.
      return new ActivityPagesBinding((ConstraintLayout) rootView, adView, backPage, navPages,
          nextPage, pageNo, pageRecycler, pagesCoordinator, pagesEmptyView, pagesToolbar,
          progressPages);
    }
    // For a missing adView, the message ends in "com.pritatia.speaktr:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
