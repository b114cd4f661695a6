/*
 * Binds the special offer screen's layout to typed view references. Callers reach its close,
 * purchase and privacy policy controls, offer card, time text and nested offer include without id
 * lookups. Both inflate methods build the view tree from fragment_special_offer and pass it to
 * bind. bind looks up seventeen required child views in a fixed order and builds an instance only
 * when all are found. The first absent id ends the lookup and is named in a NullPointerException,
 * so a layout change that drops or renames any listed id fails at bind time.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;

public final class FragmentSpecialOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout offerCard;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final MaterialButton purchaseButton;

  /**
   * Holds the nested include's binding rather than a bare view, so its discount, duration and
   * price text are reached through it.
   */
  @NonNull
  public final IncludeSpecialOfferBinding specialOffer;

  @NonNull
  public final TextView timeTextView;

  /**
   * Takes every view that bind found but keeps only seven as fields: the root, close button, offer
   * card, privacy policy button, purchase button, nested offer binding and time text. The benefit,
   * star, background, limited-time and title views are accepted and not stored.
   */
  public FragmentSpecialOfferBinding(@NonNull ConstraintLayout root,
      @NonNull TextView benefit1, @NonNull TextView benefit2, @NonNull TextView benefit3,
      @NonNull TextView benefit4, @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull TextView limitedTimeOffer, @NonNull FrameLayout offerCard,
      @NonNull TextView privacyPolicyButton, @NonNull MaterialButton purchaseButton,
      @NonNull IncludeSpecialOfferBinding specialOffer, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull TextView timeTextView, @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.offerCard = offerCard;
    this.privacyPolicyButton = privacyPolicyButton;
    this.purchaseButton = purchaseButton;
    this.specialOffer = specialOffer;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; a non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_special_offer, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout holding all listed ids; another root type
   * fails the cast at the end with ClassCastException, only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSpecialOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.benefit_1;
      // Example: if only star_2 is absent, the checks from benefit_1 through star_1 pass and id is
      // R.id.star_2 when the block is left.
      TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit_2;
      TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.benefit_3;
      TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }

      id = R.id.benefit_4;
      TextView benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.limited_time_offer;
      TextView limitedTimeOffer = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeOffer == null) {
        break missingId;
      }

      id = R.id.offer_card;
      FrameLayout offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      TextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.special_offer;
      // The include is found as a plain View and bound on its own. IncludeSpecialOfferBinding.bind
      // throws its own missing-view exception if discount_text, duration or price_text_view is
      // absent, before the star and text checks below run.
      View specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }
      IncludeSpecialOfferBinding binding_specialOffer = IncludeSpecialOfferBinding.bind(specialOffer);

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSpecialOfferBinding((ConstraintLayout) rootView, benefit1, benefit2,
          benefit3, benefit4, bgImage, closeButton, limitedTimeOffer, offerCard, privacyPolicyButton,
          purchaseButton, binding_specialOffer, star1, star2, star3, star4, timeTextView, title);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message names the view; it throws Resources.NotFoundException
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
