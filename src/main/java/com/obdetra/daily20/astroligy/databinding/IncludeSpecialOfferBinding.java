/*
 * Binds the include_special_offer layout and exposes its FrameLayout root and the discount,
 * duration and price text views. It can be inflated on its own. FragmentSpecialOfferBinding also
 * binds it as a nested include by passing the included view to bind.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Stores every view bind checks, so no required child is left without a field.
 */
public final class IncludeSpecialOfferBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView priceTextView;

  public IncludeSpecialOfferBinding(@NonNull FrameLayout root, @NonNull TextView discountText,
      @NonNull TextView duration, @NonNull TextView priceTextView) {
    this.root = root;
    this.discountText = discountText;
    this.duration = duration;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IncludeSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root rather than parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.include_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks discount_text, duration and price_text_view in that order. The NullPointerException for
   * the first absent one also propagates out of FragmentSpecialOfferBinding.bind when this layout
   * is nested there.
   */
  @NonNull
  public static IncludeSpecialOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The include's root must be a FrameLayout, or the cast throws ClassCastException.
      return new IncludeSpecialOfferBinding((FrameLayout) rootView, discountText, duration,
          priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
