/*
 * Binds the three-deal paywall and exposes the close button, the horizontal scroller and its
 * LinearLayout of deals, three DealWidget views, the privacy-policy text and the purchase button.
 * inflate loads fragment_paywall_three_boxes and passes the view to bind. bind looks up nineteen
 * children in the order written and builds the binding only once every one is found. The benefit
 * texts, background image, stars, title and unlock text are only checked for presence, so removing
 * any of them from the layout makes bind throw even though no field refers to them.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;
import com.obdetra.daily20.widgets.DealWidget;

public final class FragmentPaywallThreeBoxesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The scroller and the row inside it are both exposed; each is found through its own id, not by
   * walking from one to the other.
   */
  @NonNull
  public final HorizontalScrollView dealsLayout;

  @NonNull
  public final LinearLayout dealsRoot;

  /**
   * firstDeal, secondDeal and thirdDeal are separate fields rather than a collection, so code that
   * handles every deal must name each one.
   */
  @NonNull
  public final DealWidget firstDeal;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final DealWidget secondDeal;

  @NonNull
  public final DealWidget thirdDeal;

  /**
   * Takes the root and nineteen children but keeps only eight of them as fields alongside the
   * root. All arguments are annotated non-null, so any caller must supply real views.
   */
  public FragmentPaywallThreeBoxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefit1, @NonNull TextView benefit2, @NonNull TextView benefit3,
      @NonNull TextView benefit4, @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull HorizontalScrollView dealsLayout, @NonNull LinearLayout dealsRoot,
      @NonNull DealWidget firstDeal, @NonNull TextView privacyPolicyButton,
      @NonNull MaterialButton purchaseButton, @NonNull DealWidget secondDeal,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull DealWidget thirdDeal, @NonNull TextView title,
      @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dealsLayout = dealsLayout;
    this.dealsRoot = dealsRoot;
    this.firstDeal = firstDeal;
    this.privacyPolicyButton = privacyPolicyButton;
    this.purchaseButton = purchaseButton;
    this.secondDeal = secondDeal;
    this.thirdDeal = thirdDeal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallThreeBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, and returns the layout root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallThreeBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root so bind can cast it;
    // the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_paywall_three_boxes, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallThreeBoxesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends up in the exception.
    int id;
    // Each lookup sets id before searching, so after any break id names exactly the child that was
    // not found, and later children are never searched.
    missingId: {
      id = R.id.benefit_1;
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

      // The ids mix snake_case and camelCase, as deals_layout and dealsRoot show, so a field name
      // does not give its layout id directly; check the id each line uses when editing the layout.
      id = R.id.deals_layout;
      HorizontalScrollView dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.dealsRoot;
      LinearLayout dealsRoot = ViewBindings.findChildViewById(rootView, id);
      if (dealsRoot == null) {
        break missingId;
      }

      id = R.id.first_deal;
      // The found view is assigned to DealWidget without an explicit check; a first_deal of
      // another class fails with ClassCastException, not with the missing-view message.
      DealWidget firstDeal = ViewBindings.findChildViewById(rootView, id);
      if (firstDeal == null) {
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

      id = R.id.second_deal;
      DealWidget secondDeal = ViewBindings.findChildViewById(rootView, id);
      if (secondDeal == null) {
        break missingId;
      }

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

      id = R.id.third_deal;
      DealWidget thirdDeal = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even when all nineteen
      // children were found.
      return new FragmentPaywallThreeBoxesBinding((ConstraintLayout) rootView, benefit1, benefit2,
          benefit3, benefit4, bgImage, closeButton, dealsLayout, dealsRoot, firstDeal,
          privacyPolicyButton, purchaseButton, secondDeal, star1, star2, star3, star4, thirdDeal,
          title, unlockText);
    }
    // For example, if unlock_text is the only absent child, every earlier lookup succeeds, id
    // equals R.id.unlock_text, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
