/*
 * Binds the activity_join layout: a ConstraintLayout root holding three Buttons, an EditText, an
 * ImageView, three LinearLayouts and five TextViews. inflate builds the tree from the layout and
 * passes the root to bind. bind resolves thirteen children by id, one after another, and builds
 * the binding only once every lookup has returned a view. The first lookup that comes back null
 * ends the search, and its id becomes the name in the thrown NullPointerException. Callers reach
 * the views through the public final fields and the whole tree through getRoot.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ActivityJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFreeVersion;

  @NonNull
  public final Button btnPurchaseMonthly;

  @NonNull
  public final Button btnPurchaseYearly;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout logoIntroLayout;

  @NonNull
  public final TextView tvAdsRemoved;

  @NonNull
  public final TextView tvJoinPriceDescription;

  @NonNull
  public final TextView tvSlogan1;

  @NonNull
  public final TextView tvSuccessThanks;

  @NonNull
  public final TextView tvWriteEmail;

  private ActivityJoinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFreeVersion,
      @NonNull Button btnPurchaseMonthly, @NonNull Button btnPurchaseYearly,
      @NonNull LinearLayout continueLayout, @NonNull LinearLayout emailLayout,
      @NonNull EditText etEmail, @NonNull ImageView ivSplashLogo,
      @NonNull LinearLayout logoIntroLayout, @NonNull TextView tvAdsRemoved,
      @NonNull TextView tvJoinPriceDescription, @NonNull TextView tvSlogan1,
      @NonNull TextView tvSuccessThanks, @NonNull TextView tvWriteEmail) {
    this.rootView = rootView;
    this.btnFreeVersion = btnFreeVersion;
    this.btnPurchaseMonthly = btnPurchaseMonthly;
    this.btnPurchaseYearly = btnPurchaseYearly;
    this.continueLayout = continueLayout;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.ivSplashLogo = ivSplashLogo;
    this.logoIntroLayout = logoIntroLayout;
    this.tvAdsRemoved = tvAdsRemoved;
    this.tvJoinPriceDescription = tvJoinPriceDescription;
    this.tvSlogan1 = tvSlogan1;
    this.tvSuccessThanks = tvSuccessThanks;
    this.tvWriteEmail = tvWriteEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot make layout params from the root's layout attributes, so
    // the caller places the root later, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout params apply, while attach false keeps the returned view
    // the layout's root. Adding it afterwards gives the same tree as attaching would. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_free_version;
      // The lookup result is cast to Button when assigned, so a view with this id of a different
      // class throws ClassCastException instead of breaking out.
      Button btnFreeVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeVersion == null) {
        break missingId;
      }

      id = R.id.btn_purchase_monthly;
      Button btnPurchaseMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseMonthly == null) {
        break missingId;
      }

      id = R.id.btn_purchase_yearly;
      Button btnPurchaseYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseYearly == null) {
        break missingId;
      }

      id = R.id.continue_layout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      // Field order sets the search order: if et_email and tv_write_email were both missing, the
      // error would name et_email, since its lookup comes sixth and the other comes thirteenth.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.logo_intro_layout;
      LinearLayout logoIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoIntroLayout == null) {
        break missingId;
      }

      id = R.id.tv_ads_removed;
      TextView tvAdsRemoved = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsRemoved == null) {
        break missingId;
      }

      id = R.id.tv_join_price_description;
      TextView tvJoinPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_slogan1;
      TextView tvSlogan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan1 == null) {
        break missingId;
      }

      id = R.id.tv_success_thanks;
      TextView tvSuccessThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessThanks == null) {
        break missingId;
      }

      id = R.id.tv_write_email;
      TextView tvWriteEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteEmail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root class fails
      // with ClassCastException even after all lookups succeed.
      return new ActivityJoinBinding((ConstraintLayout) rootView, btnFreeVersion,
          btnPurchaseMonthly, btnPurchaseYearly, continueLayout, emailLayout, etEmail, ivSplashLogo,
          logoIntroLayout, tvAdsRemoved, tvJoinPriceDescription, tvSlogan1, tvSuccessThanks,
          tvWriteEmail);
    }
    // After a break, id is the one not found. If only the email field were gone, the message would
    // end in "com.pritatia.speaktr:id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
