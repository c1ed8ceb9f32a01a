/*
 * Binds the views of the activity_splash layout to typed final fields so callers need no lookups
 * of their own. Both inflate overloads build the tree from that layout and hand its root to bind.
 * bind resolves eight required children by id in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. A binding stays tied to the
 * one tree it was built from, so a new tree needs a new bind call.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its ConstraintLayout
   * type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final Button btnSplashArabic;

  @NonNull
  public final Button btnSplashEnglish;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout logoSplashLayout;

  @NonNull
  public final ProgressBar prgSplash;

  @NonNull
  public final LinearLayout selectLanguageLayout;

  @NonNull
  public final TextView tvSlogan;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionName, @NonNull Button btnSplashArabic,
      @NonNull Button btnSplashEnglish, @NonNull ImageView ivSplashLogo,
      @NonNull LinearLayout logoSplashLayout, @NonNull ProgressBar prgSplash,
      @NonNull LinearLayout selectLanguageLayout, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.appVersionName = appVersionName;
    this.btnSplashArabic = btnSplashArabic;
    this.btnSplashEnglish = btnSplashEnglish;
    this.ivSplashLogo = ivSplashLogo;
    this.logoSplashLayout = logoSplashLayout;
    this.prgSplash = prgSplash;
    this.selectLanguageLayout = selectLanguageLayout;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and attaching is done by the explicit addView below. This keeps the returned
    // root the layout's own top view rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, so the constructor call inside it runs
    // only when all eight views were found.
    missingId: {
      id = R.id.app_version_name;
      TextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.btn_splash_arabic;
      Button btnSplashArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashArabic == null) {
        break missingId;
      }

      id = R.id.btn_splash_english;
      Button btnSplashEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashEnglish == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.logo_splash_layout;
      LinearLayout logoSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoSplashLayout == null) {
        break missingId;
      }

      id = R.id.prg_splash;
      ProgressBar prgSplash = ViewBindings.findChildViewById(rootView, id);
      if (prgSplash == null) {
        break missingId;
      }

      id = R.id.select_language_layout;
      LinearLayout selectLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageLayout == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appVersionName, btnSplashArabic,
          btnSplashEnglish, ivSplashLogo, logoSplashLayout, prgSplash, selectLanguageLayout,
          tvSlogan);
    }
    // Reached only through a break. For example, a tree holding every view but tv_slogan gets a
    // message with tv_slogan's resource name; lookups after the first miss are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
