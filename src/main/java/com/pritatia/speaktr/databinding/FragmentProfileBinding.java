/*
 * Binds fragment_profile: a FrameLayout root with a sign-out Button, a CircleImageView, three
 * TextViews (tvUserName, tvUserEmail, tvUserFb) and two RelativeLayouts. bind searches for seven
 * ids in a fixed order and throws naming the first absent one. The inflate overloads only build
 * the tree and delegate to bind.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rellay1;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserFb;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userrelat;

  /**
   * Private: only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull Button btnSignOut,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rellay1,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserFb, @NonNull TextView tvUserName,
      @NonNull RelativeLayout userrelat) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.profileImage = profileImage;
    this.rellay1 = rellay1;
    this.tvUserEmail = tvUserEmail;
    this.tvUserFb = tvUserFb;
    this.tvUserName = tvUserName;
    this.userrelat = userrelat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true; that path throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id that is not a Button throws ClassCastException on assignment. Order
      // matters only for the error: with btn_sign_out and rellay1 both absent, btn_sign_out is
      // reported.
      Button btnSignOut = ViewBindings.findChildViewById(rootView, R.id.btn_sign_out);
      if (btnSignOut == null) {
        id = R.id.btn_sign_out;
        break missingId;
      }

      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profile_image);
      if (profileImage == null) {
        id = R.id.profile_image;
        break missingId;
      }

      RelativeLayout rellay1 = ViewBindings.findChildViewById(rootView, R.id.rellay1);
      if (rellay1 == null) {
        id = R.id.rellay1;
        break missingId;
      }

      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, R.id.tv_user_email);
      if (tvUserEmail == null) {
        id = R.id.tv_user_email;
        break missingId;
      }

      TextView tvUserFb = ViewBindings.findChildViewById(rootView, R.id.tv_user_fb);
      if (tvUserFb == null) {
        id = R.id.tv_user_fb;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      RelativeLayout userrelat = ViewBindings.findChildViewById(rootView, R.id.userrelat);
      if (userrelat == null) {
        id = R.id.userrelat;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, btnSignOut, profileImage, rellay1,
          tvUserEmail, tvUserFb, tvUserName, userrelat);
    }
    // Gives a name such as com.pritatia.speaktr:id/btn_sign_out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
