/*
 * Holds typed references to the item_section layout: a CardView with an image, a title, a
 * description and a background view. Both inflate overloads end in bind, which looks up every
 * child by ID and builds the instance only when all four are found, so each public field is
 * non-null once an instance exists.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageSection;

  @NonNull
  public final TextView sectionDescription;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final View unsubscribedViewBg;

  private ItemSectionBinding(@NonNull CardView rootView, @NonNull ImageView imageSection,
      @NonNull TextView sectionDescription, @NonNull TextView sectionTitle,
      @NonNull View unsubscribedViewBg) {
    this.rootView = rootView;
    this.imageSection = imageSection;
    this.sectionDescription = sectionDescription;
    this.sectionTitle = sectionTitle;
    this.unsubscribedViewBg = unsubscribedViewBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, whatever the caller asks. The parent is still
    // passed so the root gets layout params that suit it, and addView does any attaching.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID in this order that was
    // not found, and getResourceName turns that ID into a readable name. The root is cast to
    // CardView, so a root of another type throws ClassCastException.
    missingId: {
      id = R.id.image_section;
      ImageView imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
        break missingId;
      }

      id = R.id.section_description;
      TextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.unsubscribed_view_bg;
      View unsubscribedViewBg = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribedViewBg == null) {
        break missingId;
      }

      return new ItemSectionBinding((CardView) rootView, imageSection, sectionDescription,
          sectionTitle, unsubscribedViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
