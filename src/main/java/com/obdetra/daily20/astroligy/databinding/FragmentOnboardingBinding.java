/*
 * Wraps the fragment_onboarding layout in a typed holder. The inflate overloads inflate the layout
 * and pass its top view to bind. bind resolves nine child ids in order, from bg_image to
 * view_pager, and throws naming the first one that is absent. All nine views are stored as fields,
 * alongside the ConstraintLayout root that getRoot returns.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;

/**
 * Holds the onboarding views callers use.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * The five constellation fields map one-to-one to the ids constellation_1 through
   * constellation_5, with the same numeric suffix.
   */
  @NonNull
  public final ImageView constellation1;

  @NonNull
  public final ImageView constellation2;

  @NonNull
  public final ImageView constellation3;

  @NonNull
  public final ImageView constellation4;

  @NonNull
  public final ImageView constellation5;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Declared as a TextView rather than a button type, so the skip control only needs to be a
   * TextView or a subclass of it in the layout.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Unlike the name-compatibility bindings, every view bind finds is kept, so the constructor's
   * parameters match the fields one for one.
   */
  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView constellation1, @NonNull ImageView constellation2,
      @NonNull ImageView constellation3, @NonNull ImageView constellation4,
      @NonNull ImageView constellation5, @NonNull MaterialButton continueButton,
      @NonNull TextView skipButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.constellation1 = constellation1;
    this.constellation2 = constellation2;
    this.constellation3 = constellation3;
    this.constellation4 = constellation4;
    this.constellation5 = constellation5;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view rather than the parent. bind
    // depends on getting that root to search its children.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // The root is added to parent only after inflation, so attachToParent set to true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. Reaching
    // the return means all nine views were present.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.constellation_1;
      ImageView constellation1 = ViewBindings.findChildViewById(rootView, id);
      if (constellation1 == null) {
        break missingId;
      }

      id = R.id.constellation_2;
      ImageView constellation2 = ViewBindings.findChildViewById(rootView, id);
      if (constellation2 == null) {
        break missingId;
      }

      id = R.id.constellation_3;
      ImageView constellation3 = ViewBindings.findChildViewById(rootView, id);
      if (constellation3 == null) {
        break missingId;
      }

      id = R.id.constellation_4;
      ImageView constellation4 = ViewBindings.findChildViewById(rootView, id);
      if (constellation4 == null) {
        break missingId;
      }

      id = R.id.constellation_5;
      ImageView constellation5 = ViewBindings.findChildViewById(rootView, id);
      if (constellation5 == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. Any other root type fails with
      // ClassCastException before a binding exists.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, bgImage, constellation1,
          constellation2, constellation3, constellation4, constellation5, continueButton, skipButton,
          viewPager);
    }
    // getResourceName gives the package:type/entry name of the failed id. For example, a missing
    // pager produces a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
