/*
 * Shows one image full screen. It hides the status bar, inflates the binding and gives the image
 * view the transition name "image_block", so a shared-element transition with that name can land
 * on it. Picasso then loads the URL from the "imageFull" extra and shows the placeholder drawable
 * when loading fails.
 */
package com.pritatia.speaktr.view.PagesActivity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.databinding.ActivityImageViewerBinding;
import com.pritatia.speaktr.view.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * Shows a block's image full screen; BlocksAdapter passes its URL as "imageFull".
 */
public class ImageViewerActivity extends BaseActivity {
    ActivityImageViewerBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindingView = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(bindingView.getRoot());
        ViewCompat.setTransitionName(bindingView.imageImageBlockFullViewer, "image_block");
        Picasso.get().load(getIntent().getStringExtra("imageFull"))
                .error(R.drawable.placeholder)
                .into(bindingView.imageImageBlockFullViewer);
    }
}
