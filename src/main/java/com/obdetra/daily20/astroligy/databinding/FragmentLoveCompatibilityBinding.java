/*
 * Wraps the inflated love compatibility layout so that callers reach its views through typed
 * fields instead of repeated lookups. A caller gets an instance from inflate, which builds the
 * view tree and passes it to bind, or calls bind directly on a tree it already holds. bind
 * resolves every required id under the root in a fixed order and stops at the first one it cannot
 * find. An instance therefore exists only when all of those views are present. Views that are only
 * needed for that check are dropped afterwards.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding holding the views of the love compatibility layout.
 */
public final class FragmentLoveCompatibilityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class once every lookup
   * has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView compatibilitySign1;

  @NonNull
  public final ImageView compatibilitySign1Empty;

  @NonNull
  public final ImageView compatibilitySign2;

  @NonNull
  public final ImageView compatibilitySign2Empty;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final RelativeLayout sign1Group;

  @NonNull
  public final RelativeLayout sign2Group;

  /**
   * Receives every view that bind found, but keeps only nine of them as fields. The barrier,
   * guidelines, background images, plus icon, linear layout and title only serve to prove that the
   * layout is complete.
   */
  public FragmentLoveCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier,
      @NonNull ImageView compatibilitySign1, @NonNull ImageView compatibilitySign1Empty,
      @NonNull ImageView compatibilitySign1bg, @NonNull ImageView compatibilitySign2,
      @NonNull ImageView compatibilitySign2Empty, @NonNull ImageView compatibilitySign2bg,
      @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView listItem,
      @NonNull ImageView plus, @NonNull RelativeLayout sign1Group,
      @NonNull RelativeLayout sign2Group, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compatibilitySign1 = compatibilitySign1;
    this.compatibilitySign1Empty = compatibilitySign1Empty;
    this.compatibilitySign2 = compatibilitySign2;
    this.compatibilitySign2Empty = compatibilitySign2Empty;
    this.listItem = listItem;
    this.sign1Group = sign1Group;
    this.sign2Group = sign2Group;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for, so the root's
   * own layout parameters from XML are dropped.
   */
  @NonNull
  public static FragmentLoveCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because this method calls parent.addView
   * itself and that call would throw NullPointerException on a null parent.
   */
  @NonNull
  public static FragmentLoveCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create layout
    // parameters that match the container, and the manual addView below keeps bind working on the
    // same root in both cases.
    View root = inflater.inflate(R.layout.fragment_love_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so a layout that lacks two required views reports only the
   * one checked first.
   */
  @NonNull
  public static FragmentLoveCompatibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // with id still holding the failed lookup. The block cannot end normally because it finishes
    // with a return.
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

      id = R.id.compatibilitySign1;
      ImageView compatibilitySign1 = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign1 == null) {
        break missingId;
      }

      id = R.id.compatibilitySign1Empty;
      ImageView compatibilitySign1Empty = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign1Empty == null) {
        break missingId;
      }

      id = R.id.compatibilitySign1bg;
      ImageView compatibilitySign1bg = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign1bg == null) {
        break missingId;
      }

      id = R.id.compatibilitySign2;
      ImageView compatibilitySign2 = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign2 == null) {
        break missingId;
      }

      id = R.id.compatibilitySign2Empty;
      ImageView compatibilitySign2Empty = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign2Empty == null) {
        break missingId;
      }

      id = R.id.compatibilitySign2bg;
      ImageView compatibilitySign2bg = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign2bg == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.sign1Group;
      RelativeLayout sign1Group = ViewBindings.findChildViewById(rootView, id);
      if (sign1Group == null) {
        break missingId;
      }

      id = R.id.sign2Group;
      RelativeLayout sign2Group = ViewBindings.findChildViewById(rootView, id);
      if (sign2Group == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentLoveCompatibilityBinding((ConstraintLayout) rootView, backButton, barrier,
          compatibilitySign1, compatibilitySign1Empty, compatibilitySign1bg, compatibilitySign2,
          compatibilitySign2Empty, compatibilitySign2bg, contentEnd, contentStart, linearLayout,
          listItem, plus, sign1Group, sign2Group, title);
    }
    // For example, if every view up to sign1Group is present but sign2Group is absent, id equals
    // R.id.sign2Group at the break. getResourceName then turns it into a name of the form
    // package:id/sign2Group.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
