/*
 * Builds a typed holder for the name-compatibility result screen from the
 * fragment_name_compatibility_detail layout. The inflate overloads inflate that layout and
 * delegate to bind. bind checks twelve child ids in a fixed order and throws on the first one that
 * is absent. Callers get the back button, the two name text views and the result text view as
 * fields, and getRoot hands the fragment the ConstraintLayout root.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class FragmentNameCompatibilityDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView nameCompatibilityResult;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final TextView yourName;

  /**
   * Of the twelve views passed in, only the back button, the result text and the two name texts
   * are stored. The equals and image views, barrier, guidelines, linear layout and title serve
   * only as required parts of the layout that bind insists on.
   */
  public FragmentNameCompatibilityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull ImageView equals, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView nameCompatibilityResult,
      @NonNull TextView otherName, @NonNull TextView title, @NonNull Guideline toolbarBottom,
      @NonNull TextView yourName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameCompatibilityResult = nameCompatibilityResult;
    this.otherName = otherName;
    this.yourName = yourName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameCompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameCompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself and not the parent.
    // The parent argument still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_name_compatibility_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so callers passing true must also pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameCompatibilityDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the listed order, from back_button through your_name. If several views are
    // absent, the error names only the first one in this order.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      // Both image views are required even though neither is kept. Removing either from the layout
      // makes bind throw.
      id = R.id.equals;
      ImageView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_compatibility_result;
      TextView nameCompatibilityResult = ViewBindings.findChildViewById(rootView, id);
      if (nameCompatibilityResult == null) {
        break missingId;
      }

      id = R.id.other_name;
      TextView otherName = ViewBindings.findChildViewById(rootView, id);
      if (otherName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Guideline toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.your_name;
      TextView yourName = ViewBindings.findChildViewById(rootView, id);
      if (yourName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level view type in the layout
      // yields ClassCastException.
      return new FragmentNameCompatibilityDetailBinding((ConstraintLayout) rootView, backButton,
          barrier, contentEnd, contentStart, equals, imageView, linearLayout,
          nameCompatibilityResult, otherName, title, toolbarBottom, yourName);
    }
    // The numeric id is converted to its resource name, in package:type/entry form, so the
    // exception says which view is absent, for example the entry your_name when the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
