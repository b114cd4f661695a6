/*
 * Binds the include_review layout, a card with a portrait, name, review text and stars image
 * placed by a barrier and four guidelines. Inflation always ends in bind. bind requires all nine
 * children in a fixed order and only then wraps the MaterialCardView root. The first missing child
 * is named in a NullPointerException.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdetra.daily20.R;

/**
 * Exposes only the name, portrait and review views; the stars image, barrier and guidelines must
 * be present but cannot be reached through this binding.
 */
public final class IncludeReviewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView reviewTextView;

  /**
   * Only the root and the three exposed views are stored; the barrier, guidelines and stars image
   * passed in are not kept.
   */
  public IncludeReviewBinding(@NonNull MaterialCardView root, @NonNull Barrier barrier,
      @NonNull Guideline bottomGd, @NonNull Guideline endGd, @NonNull TextView nameTextView,
      @NonNull ImageView portraitImageView, @NonNull TextView reviewTextView,
      @NonNull ImageView starsImageView, @NonNull Guideline startGd, @NonNull Guideline topGd) {
    this.root = root;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.reviewTextView = reviewTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IncludeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the card itself rather than parent; parent, if given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_review, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.barrier;
      // Barrier and Guideline are ConstraintLayout helper views that draw nothing, yet a missing
      // one still fails the bind here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_gd;
      Guideline bottomGd = ViewBindings.findChildViewById(rootView, id);
      if (bottomGd == null) {
        break missingId;
      }

      id = R.id.end_gd;
      Guideline endGd = ViewBindings.findChildViewById(rootView, id);
      if (endGd == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portrait_image_view;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.review_text_view;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
        break missingId;
      }

      id = R.id.stars_image_view;
      ImageView starsImageView = ViewBindings.findChildViewById(rootView, id);
      if (starsImageView == null) {
        break missingId;
      }

      id = R.id.start_gd;
      Guideline startGd = ViewBindings.findChildViewById(rootView, id);
      if (startGd == null) {
        break missingId;
      }

      id = R.id.top_gd;
      Guideline topGd = ViewBindings.findChildViewById(rootView, id);
      if (topGd == null) {
        break missingId;
      }

      // A layout whose root is not a MaterialCardView throws ClassCastException here, after all
      // nine lookups succeed.
      return new IncludeReviewBinding((MaterialCardView) rootView, barrier, bottomGd, endGd,
          nameTextView, portraitImageView, reviewTextView, starsImageView, startGd, topGd);
    }
    // Example: with only top_gd removed, the eight earlier lookups pass and the message ends with
    // the resource name of top_gd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
