/*
 * Builds a typed holder for the name-compatibility screen from the fragment_name_compatibility
 * layout. Both inflate overloads inflate that layout and pass its top view to bind. bind looks up
 * ten child ids in a fixed order and stops at the first one that is absent. The resulting binding
 * exposes the root, the back button, the result button and the two name inputs as public final
 * fields, and getRoot returns the whole tree for the fragment to display.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;

public final class FragmentNameCompatibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton getResult;

  @NonNull
  public final AppCompatEditText nameInput1;

  @NonNull
  public final AppCompatEditText nameInput2;

  /**
   * Receives every view that bind found but assigns only five of them to fields. The barrier,
   * guidelines, linear layout and title are still looked up, so bind fails on a layout that lacks
   * them even though no field exposes them.
   */
  public FragmentNameCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull MaterialButton getResult,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatEditText nameInput1,
      @NonNull AppCompatEditText nameInput2, @NonNull TextView title,
      @NonNull Guideline toolbarBottom) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.getResult = getResult;
    this.nameInput1 = nameInput1;
    this.nameInput2 = nameInput2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own top view rather than
    // the parent, which is what bind needs. Passing the parent still lets it generate layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_name_compatibility, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameCompatibilityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one. Reaching the return requires all ten
    // views. Any break skips the return and lands on the error path below, with id still holding
    // the id of the failed lookup.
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
      MaterialButton getResult = ViewBindings.findChildViewById(rootView, id);
      if (getResult == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_input1;
      AppCompatEditText nameInput1 = ViewBindings.findChildViewById(rootView, id);
      if (nameInput1 == null) {
        break missingId;
      }

      id = R.id.name_input2;
      AppCompatEditText nameInput2 = ViewBindings.findChildViewById(rootView, id);
      if (nameInput2 == null) {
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

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentNameCompatibilityBinding((ConstraintLayout) rootView, backButton, barrier,
          contentEnd, contentStart, getResult, linearLayout, nameInput1, nameInput2, title,
          toolbarBottom);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a failed
    // title lookup produces a message ending in id/title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
