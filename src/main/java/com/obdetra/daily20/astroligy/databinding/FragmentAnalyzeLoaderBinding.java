/*
 * Binds the views of the fragment_analyze_loader layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through an inflate
 * overload, and both overloads end in bind, or passes an already inflated root straight to bind.
 * bind looks up fourteen child views in a fixed order and throws on the first one that is absent.
 * Only after every lookup succeeds does it cast the root to ConstraintLayout and build the
 * instance. The instance holds view references and no other state.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Every field is final, is assigned once in the constructor, and refers to a view inside the tree
 * whose top is rootView.
 */
public final class FragmentAnalyzeLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final TextView loadingValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stage2;

  @NonNull
  public final TextView stage3;

  @NonNull
  public final TextView stage4;

  /**
   * Receives every view that bind found, including loading_text, planetBgImage, progress_bar_card
   * and stage_1, but stores only the root, the five constellation images, loading_value, the
   * progress bar and stages 2 to 4.
   */
  public FragmentAnalyzeLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constellation1, @NonNull ImageView constellation2,
      @NonNull ImageView constellation3, @NonNull ImageView constellation4,
      @NonNull ImageView constellation5, @NonNull TextView loadingText,
      @NonNull TextView loadingValue, @NonNull AppCompatImageView planetBgImage,
      @NonNull ProgressBar progressBar, @NonNull CardView progressBarCard,
      @NonNull TextView stage1, @NonNull TextView stage2, @NonNull TextView stage3,
      @NonNull TextView stage4) {
    this.rootView = rootView;
    this.constellation1 = constellation1;
    this.constellation2 = constellation2;
    this.constellation3 = constellation3;
    this.constellation4 = constellation4;
    this.constellation5 = constellation5;
    this.loadingValue = loadingValue;
    this.progressBar = progressBar;
    this.stage2 = stage2;
    this.stage3 = stage3;
    this.stage4 = stage4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyzeLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to generate layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyzeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is always false at this point; the
    // manual addView below attaches the root, so the inflated layout root, not the parent, goes to
    // bind. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_analyze_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyzeLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from this block skips the remaining lookups and falls to the throw, with id still
    // holding the view that was not found; for example, if stage_3 is absent, stage_4 is never
    // searched and the message names stage_3.
    missingId: {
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

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_value;
      TextView loadingValue = ViewBindings.findChildViewById(rootView, id);
      if (loadingValue == null) {
        break missingId;
      }

      id = R.id.planetBgImage;
      AppCompatImageView planetBgImage = ViewBindings.findChildViewById(rootView, id);
      if (planetBgImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_card;
      CardView progressBarCard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCard == null) {
        break missingId;
      }

      id = R.id.stage_1;
      TextView stage1 = ViewBindings.findChildViewById(rootView, id);
      if (stage1 == null) {
        break missingId;
      }

      id = R.id.stage_2;
      TextView stage2 = ViewBindings.findChildViewById(rootView, id);
      if (stage2 == null) {
        break missingId;
      }

      id = R.id.stage_3;
      TextView stage3 = ViewBindings.findChildViewById(rootView, id);
      if (stage3 == null) {
        break missingId;
      }

      id = R.id.stage_4;
      TextView stage4 = ViewBindings.findChildViewById(rootView, id);
      if (stage4 == null) {
        break missingId;
      }

      // This cast runs only after all fourteen lookups pass, so a root that is not a
      // ConstraintLayout raises ClassCastException and not the missing-view error.
      return new FragmentAnalyzeLoaderBinding((ConstraintLayout) rootView, constellation1,
          constellation2, constellation3, constellation4, constellation5, loadingText, loadingValue,
          planetBgImage, progressBar, progressBarCard, stage1, stage2, stage3, stage4);
    }
    // getResourceName returns the full package:type/entry name for the id, so the message points
    // to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
