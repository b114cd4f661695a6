/*
 * Binds the fragment_change_sign layout, which holds a background image, a close button, five
 * constellation images, a DatePicker inside a card, and a save button. Callers inflate through an
 * inflate overload, or pass an existing root to bind. bind resolves ten ids one after another and
 * stops at the first id it cannot find, reporting its resource name. When all ten resolve, it
 * casts the root to ConstraintLayout and keeps the views that callers interact with.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obdetra.daily20.R;

/**
 * The fields are final and point at views under rootView; the background image and the date picker
 * card are not among them.
 */
public final class FragmentChangeSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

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
  public final DatePicker datePicker;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * bgImage and rootDatePicker must exist for bind to succeed, but they are only passed in, not
   * stored.
   */
  public FragmentChangeSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull ImageView constellation1, @NonNull ImageView constellation2,
      @NonNull ImageView constellation3, @NonNull ImageView constellation4,
      @NonNull ImageView constellation5, @NonNull DatePicker datePicker,
      @NonNull MaterialCardView rootDatePicker, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constellation1 = constellation1;
    this.constellation2 = constellation2;
    this.constellation3 = constellation3;
    this.constellation4 = constellation4;
    this.constellation5 = constellation5;
    this.datePicker = datePicker;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is set, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break exits with id set to the lookup that failed; for example, if date_picker is missing,
    // the root_date_picker and save_button lookups never run and the message names date_picker.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // The lookup is typed as DatePicker, so the view with this id is expected to be a
      // DatePicker.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.root_date_picker;
      MaterialCardView rootDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rootDatePicker == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass, so any other root
      // type gives ClassCastException instead of the missing-view message.
      return new FragmentChangeSignBinding((ConstraintLayout) rootView, bgImage, closeButton,
          constellation1, constellation2, constellation3, constellation4, constellation5,
          datePicker, rootDatePicker, saveButton);
    }
    // Only reached through a break, so id always names a view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
