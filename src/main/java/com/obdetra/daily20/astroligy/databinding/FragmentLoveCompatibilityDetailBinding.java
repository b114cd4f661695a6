/*
 * Gives typed access to the views of the love compatibility detail layout, whose root is a
 * ScrollView. inflate builds the tree and always ends in bind, and bind can also be called on an
 * existing tree. bind checks each required id under the root one after another and throws on the
 * first gap. Only the image, text and button views kept as fields survive construction; the layout
 * helpers looked up alongside them are used just for that check.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding holding the views of the love compatibility detail layout.
 */
public final class FragmentLoveCompatibilityDetailBinding implements ViewBinding {
  /**
   * Declared as ScrollView because bind casts the root to that class, so the layout's top element
   * must be one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView compatibilitySign1;

  @NonNull
  public final ImageView compatibilitySign2;

  @NonNull
  public final TextView compatibilityText;

  @NonNull
  public final TextView sign1Label;

  @NonNull
  public final TextView sign1Period;

  @NonNull
  public final TextView sign2Label;

  @NonNull
  public final TextView sign2Period;

  /**
   * Keeps nine of the seventeen views passed in. The barrier, both background images, both
   * guidelines, the linear layout, the plus icon and the title are discarded after bind has
   * confirmed that they exist.
   */
  public FragmentLoveCompatibilityDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier,
      @NonNull ImageView compatibilitySign1, @NonNull ImageView compatibilitySign1bg,
      @NonNull ImageView compatibilitySign2, @NonNull ImageView compatibilitySign2bg,
      @NonNull TextView compatibilityText, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull LinearLayout linearLayout,
      @NonNull ImageView plus, @NonNull TextView sign1Label, @NonNull TextView sign1Period,
      @NonNull TextView sign2Label, @NonNull TextView sign2Period, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compatibilitySign1 = compatibilitySign1;
    this.compatibilitySign2 = compatibilitySign2;
    this.compatibilityText = compatibilityText;
    this.sign1Label = sign1Label;
    this.sign1Period = sign1Period;
    this.sign2Label = sign2Label;
    this.sign2Period = sign2Period;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut that creates a detached tree with no parent, leaving the caller free to add the root
   * wherever needed.
   */
  @NonNull
  public static FragmentLoveCompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the addView call below is made on it
   * directly.
   */
  @NonNull
  public static FragmentLoveCompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done separately so that bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_love_compatibility_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order written here. If both compatibilitySign1 and compatibility_text are
   * missing, the error names compatibilitySign1 because it is checked earlier.
   */
  @NonNull
  public static FragmentLoveCompatibilityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, with id set to
    // the view that was not found. A full pass ends in the return.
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

      id = R.id.compatibilitySign2bg;
      ImageView compatibilitySign2bg = ViewBindings.findChildViewById(rootView, id);
      if (compatibilitySign2bg == null) {
        break missingId;
      }

      id = R.id.compatibility_text;
      TextView compatibilityText = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityText == null) {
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

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.sign1Label;
      TextView sign1Label = ViewBindings.findChildViewById(rootView, id);
      if (sign1Label == null) {
        break missingId;
      }

      id = R.id.sign1Period;
      TextView sign1Period = ViewBindings.findChildViewById(rootView, id);
      if (sign1Period == null) {
        break missingId;
      }

      id = R.id.sign2Label;
      TextView sign2Label = ViewBindings.findChildViewById(rootView, id);
      if (sign2Label == null) {
        break missingId;
      }

      id = R.id.sign2Period;
      TextView sign2Period = ViewBindings.findChildViewById(rootView, id);
      if (sign2Period == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every required child has been found. A root of
      // another class fails here with ClassCastException instead.
      return new FragmentLoveCompatibilityDetailBinding((ScrollView) rootView, backButton, barrier,
          compatibilitySign1, compatibilitySign1bg, compatibilitySign2, compatibilitySign2bg,
          compatibilityText, contentEnd, contentStart, linearLayout, plus, sign1Label, sign1Period,
          sign2Label, sign2Period, title);
    }
    // Example: with compatibility_text missing, id is R.id.compatibility_text when the break runs,
    // and the resolved name has the form package:id/compatibility_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception prevents a binding from existing with any required view left unresolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
