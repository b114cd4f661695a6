/*
 * Binds the fragment_onboarding_gender layout, which offers three choices. Each choice has a
 * TextView button and a FrameLayout root. The inflate overloads inflate the layout and hand its
 * LinearLayout top view to bind. bind resolves the six ids in a fixed order, female then male then
 * other, and throws on the first one that is absent.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class FragmentOnboardingGenderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView femaleButton;

  /**
   * Each button has a matching FrameLayout whose id pairs with it by prefix, for example
   * femaleButton with femaleRoot. Callers can address the label and its container separately.
   */
  @NonNull
  public final FrameLayout femaleRoot;

  @NonNull
  public final TextView maleButton;

  @NonNull
  public final FrameLayout maleRoot;

  @NonNull
  public final TextView otherButton;

  @NonNull
  public final FrameLayout otherRoot;

  public FragmentOnboardingGenderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView femaleButton, @NonNull FrameLayout femaleRoot, @NonNull TextView maleButton,
      @NonNull FrameLayout maleRoot, @NonNull TextView otherButton,
      @NonNull FrameLayout otherRoot) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.femaleRoot = femaleRoot;
    this.maleButton = maleButton;
    this.maleRoot = maleRoot;
    this.otherButton = otherButton;
    this.otherRoot = otherRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent instead of the new view when attachToRoot is true, so false is
    // passed here. The result is attached manually below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGenderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups must all succeed. Because id is overwritten before each one, a break leaves it
    // pointing at the first absent view in female, male, other order.
    missingId: {
      id = R.id.femaleButton;
      TextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.femaleRoot;
      FrameLayout femaleRoot = ViewBindings.findChildViewById(rootView, id);
      if (femaleRoot == null) {
        break missingId;
      }

      id = R.id.maleButton;
      TextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.maleRoot;
      FrameLayout maleRoot = ViewBindings.findChildViewById(rootView, id);
      if (maleRoot == null) {
        break missingId;
      }

      id = R.id.otherButton;
      TextView otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.otherRoot;
      FrameLayout otherRoot = ViewBindings.findChildViewById(rootView, id);
      if (otherRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentOnboardingGenderBinding((LinearLayout) rootView, femaleButton, femaleRoot,
          maleButton, maleRoot, otherButton, otherRoot);
    }
    // The thrown message uses the id's resource name. For example, a layout without otherRoot
    // yields a message ending in id/otherRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
