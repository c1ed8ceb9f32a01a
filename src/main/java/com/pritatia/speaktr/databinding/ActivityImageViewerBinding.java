/*
 * Wraps the activity_image_viewer layout, whose FrameLayout root holds a single PhotoView. inflate
 * builds the tree and passes its root to bind. bind returns the binding only when that child is
 * found by id, and otherwise throws a NullPointerException carrying the id's resource name.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.pritatia.speaktr.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageImageBlockFullViewer;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageImageBlockFullViewer) {
    this.rootView = rootView;
    this.imageImageBlockFullViewer = imageImageBlockFullViewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.image_image_block_full_viewer;
      // The result is cast to PhotoView on assignment, so an element with this id but another
      // class throws ClassCastException instead of breaking out.
      PhotoView imageImageBlockFullViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageImageBlockFullViewer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails with ClassCastException.
      return new ActivityImageViewerBinding((FrameLayout) rootView, imageImageBlockFullViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
