/*
 * Binds the fortune cookie layout and exposes only its back button and its result button. bind
 * still requires seven views in order: the back button, a barrier, two guidelines, the result
 * button, a LinearLayout and a title. The first one missing aborts with that id's resource name.
 * After all seven are found, the root is cast to ConstraintLayout and the two button references
 * are kept.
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

public final class FragmentFortuneCookieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton getResultButton;

  /**
   * barrier, the two guidelines, linearLayout and title only have to be present for bind to pass;
   * the constructor receives them but does not store them.
   */
  public FragmentFortuneCookieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Barrier barrier, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull MaterialButton getResultButton,
      @NonNull LinearLayout linearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.getResultButton = getResultButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFortuneCookieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFortuneCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, which keeps the layout root as the view handed
    // to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fortune_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFortuneCookieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id at the failed lookup; for example, if content_start is missing, the
    // get_result, linearLayout and title lookups are skipped and the message names content_start.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Barrier and Guideline are ConstraintLayout helper views, but bind requires them by id
      // exactly like visible views.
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

      // The get_result id maps to the getResultButton field and must resolve to a MaterialButton.
      id = R.id.get_result;
      MaterialButton getResultButton = ViewBindings.findChildViewById(rootView, id);
      if (getResultButton == null) {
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

      // The ConstraintLayout cast runs only after all seven lookups pass, so a root of another
      // type surfaces as ClassCastException.
      return new FragmentFortuneCookieBinding((ConstraintLayout) rootView, backButton, barrier,
          contentEnd, contentStart, getResultButton, linearLayout, title);
    }
    // The resource name of the failing id is appended to a fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
