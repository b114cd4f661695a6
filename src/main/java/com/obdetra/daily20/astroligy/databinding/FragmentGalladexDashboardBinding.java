/*
 * Holds typed references to the Galladex dashboard layout's root LinearLayout, its back button and
 * six TextViews named health, luck, money, mind, love and protection. Callers get an instance from
 * inflate, which builds the layout and hands the root to bind, or they call bind directly on a
 * view they already have. bind looks up each child by resource id in a fixed order and either
 * returns a binding with every field set or throws. As a result, a returned binding never holds a
 * null view. Instances keep nothing beyond these final references.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for the Galladex dashboard: the back button and the six collection tiles.
 */
public final class FragmentGalladexDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot so callers can attach it to a
   * container or return it as a view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView health;

  @NonNull
  public final TextView luck;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView mind;

  @NonNull
  public final TextView love;

  @NonNull
  public final TextView protection;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentGalladexDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton,
      @NonNull TextView health,
      @NonNull TextView luck,
      @NonNull TextView money,
      @NonNull TextView mind,
      @NonNull TextView love,
      @NonNull TextView protection) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.health = health;
    this.luck = luck;
    this.money = money;
    this.mind = mind;
    this.love = love;
    this.protection = protection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalladexDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalladexDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always false here and is done by hand below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_galladex_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalladexDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.health;
      TextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.luck;
      TextView luck = ViewBindings.findChildViewById(rootView, id);
      if (luck == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.mind;
      TextView mind = ViewBindings.findChildViewById(rootView, id);
      if (mind == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.protection;
      TextView protection = ViewBindings.findChildViewById(rootView, id);
      if (protection == null) {
        break missingId;
      }

      // bind expects the layout's top view to be a LinearLayout; any other root type fails this
      // cast with a ClassCastException.
      return new FragmentGalladexDashboardBinding((LinearLayout) rootView, backButton, health, luck, money, mind, love, protection);
    }
    // Turns the id of the first missing view into its resource name for the error message. For
    // example, a layout lacking luck reports the luck id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
