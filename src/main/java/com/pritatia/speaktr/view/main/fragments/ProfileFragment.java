/*
 * Shows the signed-in Firebase user's photo, name and email, and offers sign-out through
 * FirebaseUI. setupUI must find the views before UpdateUI fills them, since UpdateUI writes into
 * those fields. When sign-out completes, a toast is shown and SplashActivity is started.
 */
package com.pritatia.speaktr.view.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.view.Splash.SplashActivity;
import com.squareup.picasso.Picasso;

public class ProfileFragment extends Fragment {
    ImageView mPicProfile;
    TextView mUserName, mUserEmail, mUserFacebook;
    private static ProfileFragment mProfileFragment;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Lazily created shared instance. Later calls return the same fragment, unless an activity
     * behind (paused or stopped, such as an older Main) still holds it; the caller then gets a new
     * one. A destroyed instance is dropped.
     */
    public static ProfileFragment getInstance() {
        if (mProfileFragment == null || mProfileFragment.isAdded() && !mProfileFragment.isResumed()) {
            mProfileFragment = new ProfileFragment();
        }
        return mProfileFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only while it still points to this fragment, so a newer
        // instance is kept.
        if (mProfileFragment == this) {
            mProfileFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        Button btn_sign_out = view.findViewById(R.id.btn_sign_out);
        setupUI(view);
        UpdateUI();
        // The completion listener runs whether sign-out succeeded or failed, so the toast and the
        // splash screen follow either outcome.
        btn_sign_out.setOnClickListener(v -> AuthUI.getInstance().signOut(getContext().getApplicationContext()).addOnCompleteListener(task -> {
            Toast.makeText(getActivity(), getString(R.string.signout), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getContext(), SplashActivity.class);
            startActivity(intent);
        }));
        return view;
    }

    private void setupUI(View view) {

        mPicProfile = view.findViewById(R.id.profile_image);
        mUserName = view.findViewById(R.id.tv_user_name);
        mUserEmail = view.findViewById(R.id.tv_user_email);
        mUserFacebook = view.findViewById(R.id.tv_user_fb);


    }
    private void UpdateUI(){
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, the views keep what the layout shows. Picasso loads the photo
        // URL asynchronously into the image view.
        if (firebaseUser!=null){

            Picasso.get().load(firebaseUser.getPhotoUrl()).into(mPicProfile);
            mUserName.setText(firebaseUser.getDisplayName());
            mUserEmail.setText(firebaseUser.getEmail());

        }

    }


}
