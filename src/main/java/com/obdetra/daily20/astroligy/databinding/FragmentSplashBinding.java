/*
 * Binds the splash screen's layout to typed view references: the app title, year text, five
 * constellation images, loading indicator and loading text. Inflating fragment_splash always goes
 * through bind. bind requires ten child views, planetBgImage among them, and throws a
 * NullPointerException naming the first one absent in its lookup order.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obdetra.daily20.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView appTitle;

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
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final AppCompatTextView yearText;

  /**
   * Keeps every bound view as a field except planetBgImage, which bind requires but which cannot
   * be reached from the binding afterwards.
   */
  public FragmentSplashBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView appTitle,
      @NonNull ImageView constellation1, @NonNull ImageView constellation2,
      @NonNull ImageView constellation3, @NonNull ImageView constellation4,
      @NonNull ImageView constellation5, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextView loadingText, @NonNull AppCompatImageView planetBgImage,
      @NonNull AppCompatTextView yearText) {
    this.root = root;
    this.appTitle = appTitle;
    this.constellation1 = constellation1;
    this.constellation2 = constellation2;
    this.constellation3 = constellation3;
    this.constellation4 = constellation4;
    this.constellation5 = constellation5;
    this.loadingIndicator = loadingIndicator;
    this.loadingText = loadingText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root instead of parent, so bind receives
    // the right view whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is appTitle, constellation_1 to constellation_5, loading_indicator,
   * loading_text, planetBgImage, yearText. A layout missing both constellation_4 and yearText
   * reports only constellation_4.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.appTitle;
      AppCompatTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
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

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // planetBgImage is checked for presence only; a layout without it fails here even though no
      // field refers to it.
      id = R.id.planetBgImage;
      AppCompatImageView planetBgImage = ViewBindings.findChildViewById(rootView, id);
      if (planetBgImage == null) {
        break missingId;
      }

      id = R.id.yearText;
      AppCompatTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all ten children exist.
      return new FragmentSplashBinding((ConstraintLayout) rootView, appTitle, constellation1,
          constellation2, constellation3, constellation4, constellation5, loadingIndicator,
          loadingText, planetBgImage, yearText);
    }
    // Reached only through a break, with id still holding the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
