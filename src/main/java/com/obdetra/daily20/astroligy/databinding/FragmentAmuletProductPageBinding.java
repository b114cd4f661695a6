/*
 * Connects the views of the fragment_amulet_product_page layout to typed fields. inflate builds
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind finds each required child by id in order and throws naming the first one missing. It
 * binds the included info layout through that layout's own binding class.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for the amulet product page; info is the included info line.
 */
public final class FragmentAmuletProductPageBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  /**
   * Unlike the other fields this holds a binding, not a view, and the included layout's views are
   * reached through it.
   */
  @NonNull
  public final IncludeAmuletInfoBinding info;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final Button purchaseButton;

  /**
   * Private, so only bind creates instances, and only after each lookup has passed its null check.
   */
  private FragmentAmuletProductPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton,
      @NonNull TextView title,
      @NonNull ImageView image,
      @NonNull TextView titleSecond,
      @NonNull TextView subtitle,
      @NonNull TextView description,
      @NonNull IncludeAmuletInfoBinding info,
      @NonNull TextView oldPrice,
      @NonNull Button purchaseButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.image = image;
    this.titleSecond = titleSecond;
    this.subtitle = subtitle;
    this.description = description;
    this.info = info;
    this.oldPrice = oldPrice;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmuletProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until something
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmuletProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false while still passing parent for LayoutParams; the add below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_amulet_product_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmuletProductPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_second;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      // Looked up as a plain View because only the include's id is needed here; its contents are
      // bound on the next line.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // Runs before old_price and purchase_button are checked, so the included layout is bound
      // even when a later lookup then fails.
      IncludeAmuletInfoBinding binding_info = IncludeAmuletInfoBinding.bind(info);

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // Reached only when every required view, including the include's root, has been found.
      return new FragmentAmuletProductPageBinding((LinearLayout) rootView, backButton, title, image, titleSecond, subtitle, description, binding_info, oldPrice, purchaseButton);
    }
    // For example, a layout without purchase_button leaves id at R.id.purchase_button, and the
    // message carries its package:id/purchase_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
