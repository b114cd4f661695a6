/*
 * Holds the life-path number screen's views under a ConstraintLayout root: an ImageView used as
 * the back button, a TabLayout, and two TextViews for the number and its description. inflate
 * creates the layout and passes its root to bind, which resolves the four children by id and
 * returns a fully populated binding or throws. Unlike the other bindings here, the root field and
 * the constructor are public. Code can therefore also build an instance from views it already
 * holds, without the lookups.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obdetra.daily20.R;

/**
 * Binding holding the views of the life-path number layout.
 */
public final class FragmentLifepathNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Stores the views exactly as given; no lookup or null check happens on this path.
   */
  public FragmentLifepathNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TabLayout tabLayout, @NonNull TextView numberText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.numberText = numberText;
    this.descriptionText = descriptionText;
  }

  /**
   * Declared to return View, though the stored root is a ConstraintLayout; callers that need the
   * layout type can read rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifepathNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifepathNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lifepath_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifepathNumberBinding bind(@NonNull View rootView) {
    // Holds the resource id being looked up. When a lookup returns null, the labeled block is left
    // and id names the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Casts the root, so bind needs a ConstraintLayout at the top of the layout.
      return new FragmentLifepathNumberBinding((ConstraintLayout) rootView, backButton, tabLayout,
          numberText, descriptionText);
    }
    // For example, a layout lacking tab_layout ends here with id set to R.id.tab_layout and its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
