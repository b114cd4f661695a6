/*
 * Wraps one info row of the amulet layout: an image, a label and a value text under a LinearLayout
 * root. inflate builds the row and delegates to bind. bind finds the three views by id in order
 * and either returns the binding or throws, naming the first id not found. Each inflate call
 * yields a separate row, and each binding holds only its own row's views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for the info line of the amulet product page.
 */
public final class IncludeAmuletInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private IncludeAmuletInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmuletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmuletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only if asked, so each call produces a new row
    // with its own image, label and value.
    View root = inflater.inflate(R.layout.include_amulet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmuletInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.image;
      // Lookups go image, then label, then value. With both image and value missing, the message
      // names image, because it is checked first.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout, or the cast throws.
      return new IncludeAmuletInfoBinding((LinearLayout) rootView, image, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
