/*
 * Binds one amulet collection item layout. It exposes the card, image, name, description, old
 * price, discount card, view details text, collect now row and already-in-collection card. inflate
 * builds item_amulet_collection and passes it to bind. bind requires ten children, including a
 * guideline that is not exposed, and throws a NullPointerException naming the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdetra.daily20.R;

public final class ItemAmuletCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView alreadyInYourCollection;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout collectNow;

  @NonNull
  public final TextView description;

  /**
   * Bound from the layout id discount, not discount_card, so this field's name and its id differ.
   */
  @NonNull
  public final MaterialCardView discountCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView viewDetails;

  /**
   * Stores every argument except gd, the guideline, which bind still requires to exist.
   */
  public ItemAmuletCollectionBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView alreadyInYourCollection, @NonNull MaterialCardView card,
      @NonNull LinearLayout collectNow, @NonNull TextView description,
      @NonNull MaterialCardView discountCard, @NonNull Guideline gd, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView oldPrice, @NonNull TextView viewDetails) {
    this.root = root;
    this.alreadyInYourCollection = alreadyInYourCollection;
    this.card = card;
    this.collectNow = collectNow;
    this.description = description;
    this.discountCard = discountCard;
    this.image = image;
    this.name = name;
    this.oldPrice = oldPrice;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root is inflated without layout params from a container.
   */
  @NonNull
  public static ItemAmuletCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmuletCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the item's own root instead of parent; parent, if given,
    // supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_amulet_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the statements below. For example, a layout lacking both old_price
   * and view_details reports old_price, since it is checked first.
   */
  @NonNull
  public static ItemAmuletCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.already_in_your_collection;
      MaterialCardView alreadyInYourCollection = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInYourCollection == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.collect_now;
      LinearLayout collectNow = ViewBindings.findChildViewById(rootView, id);
      if (collectNow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      // Looks up R.id.discount into discountCard, so a failure at this step names discount in the
      // message.
      MaterialCardView discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.gd;
      // The guideline is checked only for presence and then passed to the constructor, which does
      // not keep it.
      Guideline gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all ten
      // lookups pass.
      return new ItemAmuletCollectionBinding((ConstraintLayout) rootView,
          alreadyInYourCollection, card, collectNow, description, discountCard, gd, image, name,
          oldPrice, viewDetails);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
