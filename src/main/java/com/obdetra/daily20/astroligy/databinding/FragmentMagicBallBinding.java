/*
 * Binds the magic ball layout to typed fields by resolving each required view id under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which fails on the first
 * missing id. Only the back button and the result button are kept, next to the root; the barrier,
 * guidelines, linear layout, title and toolbar guideline are checked and then dropped.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;

/**
 * Binding holding the views of the magic ball layout.
 */
public final class FragmentMagicBallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton getResult;

  /**
   * Stores three of the nine arguments. The rest are taken only so that bind can demand their
   * presence.
   */
  public FragmentMagicBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull MaterialButton getResult,
      @NonNull LinearLayout linearLayout, @NonNull TextView title,
      @NonNull Guideline toolbarBottom) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.getResult = getResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step, so the same root reaches bind whether or not it is
    // added to parent.
    View root = inflater.inflate(R.layout.fragment_magic_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the written order, and the first absent one ends the search.
   */
  @NonNull
  public static FragmentMagicBallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of the label leaves id on the failed lookup and skips the constructor; a full
    // pass returns inside the block.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.get_result;
      // findChildViewById returns its result as whatever type the caller assigns. A view with this
      // id that is not a MaterialButton therefore fails here with ClassCastException, not with the
      // missing-view error.
      MaterialButton getResult = ViewBindings.findChildViewById(rootView, id);
      if (getResult == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Guideline toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new FragmentMagicBallBinding((ConstraintLayout) rootView, backButton, barrier,
          contentEnd, contentStart, getResult, linearLayout, title, toolbarBottom);
    }
    // For example, if get_result alone is missing, id is R.id.get_result at the break, and the
    // message ends with a name of the form package:id/get_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
