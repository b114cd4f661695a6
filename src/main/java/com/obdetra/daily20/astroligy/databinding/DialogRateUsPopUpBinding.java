/*
 * Connects the views of the dialog_rate_us_pop_up layout to typed fields. Both inflate overloads
 * inflate the layout without attaching it, add it to the given parent only when asked, and pass
 * the root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Otherwise it builds the binding
 * through the private constructor, so every field it returns is non-null.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for dialog_rate_us_pop_up with a LinearLayout root, which the dialog animates as a
 * ViewGroup.
 */
public final class DialogRateUsPopUpBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. bind casts the inflated root to LinearLayout, so a layout
   * whose root is another view type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final TextView rateUsTitle;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogRateUsPopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView descriptionText, @NonNull EditText feedbackEditText,
      @NonNull TextView feedbackTitle, @NonNull Button rateUsButton, @NonNull TextView rateUsTitle,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.feedbackEditText = feedbackEditText;
    this.feedbackTitle = feedbackTitle;
    this.rateUsButton = rateUsButton;
    this.rateUsTitle = rateUsTitle;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root kept at construction; the LinearLayout return type narrows ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static DialogRateUsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's layout_ attributes,
    // so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Passing parent still lets the root take
    // LayoutParams from it, and the add below does the attaching, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.dialog_rate_us_pop_up, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsPopUpBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.feedback_edit_text;
      // The found view is cast to EditText on assignment, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.rate_us_button;
      Button rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.rate_us_title;
      TextView rateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTitle == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new DialogRateUsPopUpBinding((LinearLayout) rootView, closeButton, descriptionText,
          feedbackEditText, feedbackTitle, rateUsButton, rateUsTitle, star1, star2, star3, star4,
          star5);
    }
    // For example, if star_3 is absent, id still holds R.id.star_3 here, and getResourceName turns
    // it into a package:id/star_3 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
