/*
 * Wraps the include_dashboard_galladex layout so a caller can inflate or bind it and get its
 * ConstraintLayout root. Inflation always passes through bind. bind checks button_text, ll and
 * title_text in that order and throws a NullPointerException naming the first that is absent.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for the dashboard galladex include; it exposes only the root, although bind still
 * requires its three children to exist.
 */
public final class IncludeDashboardGalladexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The three children arrive here only after bind has confirmed they exist; none of them is
   * stored.
   */
  public IncludeDashboardGalladexBinding(@NonNull ConstraintLayout root,
      @NonNull TextView buttonText, @NonNull LinearLayout ll, @NonNull TextView titleText) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IncludeDashboardGalladexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardGalladexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.include_dashboard_galladex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardGalladexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Example: if title_text is missing and the other two are present, id is R.id.title_text
      // when the block is left.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the include's root is not a ConstraintLayout.
      return new IncludeDashboardGalladexBinding((ConstraintLayout) rootView, buttonText, ll,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
