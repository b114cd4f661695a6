/*
 * Wraps the onboarding layout that offers four choices, each a RadioButton paired with a
 * FrameLayout container, so callers get typed references instead of repeated view lookups. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or call
 * bind directly on a view that is already inflated. bind locates all eight children and hands them
 * to the constructor. Every field is final, so an instance stays tied to the one view tree it was
 * built from.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class FragmentOnboardingWhatBringsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton careerButton;

  @NonNull
  public final FrameLayout careerRoot;

  @NonNull
  public final RadioButton homeButton;

  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final RadioButton lifeStuffButton;

  @NonNull
  public final FrameLayout lifeStuffRoot;

  @NonNull
  public final RadioButton relationshipButton;

  @NonNull
  public final FrameLayout relationshipRoot;

  /**
   * Stores the given views without checking them, so a caller other than bind must pass the
   * matching children of this layout itself.
   */
  public FragmentOnboardingWhatBringsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton careerButton, @NonNull FrameLayout careerRoot,
      @NonNull RadioButton homeButton, @NonNull FrameLayout homeRoot,
      @NonNull RadioButton lifeStuffButton, @NonNull FrameLayout lifeStuffRoot,
      @NonNull RadioButton relationshipButton, @NonNull FrameLayout relationshipRoot) {
    this.rootView = rootView;
    this.careerButton = careerButton;
    this.careerRoot = careerRoot;
    this.homeButton = homeButton;
    this.homeRoot = homeRoot;
    this.lifeStuffButton = lifeStuffButton;
    this.lifeStuffRoot = lifeStuffRoot;
    this.relationshipButton = relationshipButton;
    this.relationshipRoot = relationshipRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWhatBringsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWhatBringsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps the returned view as the
    // layout root, because with attach set to true the inflater returns the parent instead.
    // Passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_what_brings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWhatBringsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends up in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the resource being sought;
    // reaching the return means all eight children were found.
    missingId: {
      id = R.id.careerButton;
      RadioButton careerButton = ViewBindings.findChildViewById(rootView, id);
      if (careerButton == null) {
        break missingId;
      }

      id = R.id.careerRoot;
      FrameLayout careerRoot = ViewBindings.findChildViewById(rootView, id);
      if (careerRoot == null) {
        break missingId;
      }

      id = R.id.homeButton;
      RadioButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.homeRoot;
      FrameLayout homeRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeRoot == null) {
        break missingId;
      }

      id = R.id.lifeStuffButton;
      RadioButton lifeStuffButton = ViewBindings.findChildViewById(rootView, id);
      if (lifeStuffButton == null) {
        break missingId;
      }

      id = R.id.lifeStuffRoot;
      FrameLayout lifeStuffRoot = ViewBindings.findChildViewById(rootView, id);
      if (lifeStuffRoot == null) {
        break missingId;
      }

      id = R.id.relationshipButton;
      RadioButton relationshipButton = ViewBindings.findChildViewById(rootView, id);
      if (relationshipButton == null) {
        break missingId;
      }

      id = R.id.relationshipRoot;
      FrameLayout relationshipRoot = ViewBindings.findChildViewById(rootView, id);
      if (relationshipRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentOnboardingWhatBringsBinding((LinearLayout) rootView, careerButton,
          careerRoot, homeButton, homeRoot, lifeStuffButton, lifeStuffRoot, relationshipButton,
          relationshipRoot);
    }
    // getResourceName turns the numeric id into a readable package:type/name string. For example,
    // if homeRoot is absent, id still equals R.id.homeRoot and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
