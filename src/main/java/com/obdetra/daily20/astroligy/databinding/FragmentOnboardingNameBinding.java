/*
 * Binds the fragment_onboarding_name layout, whose single required child is the name EditText. The
 * inflate overloads inflate the layout and pass the root to bind. bind returns a binding holding
 * the LinearLayout root and the input, or throws naming name_input.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class FragmentOnboardingNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  public FragmentOnboardingNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the layout's own root for bind. Attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // There is only one lookup, so reaching the error path always means name_input is absent.
    missingId: {
      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // A top view other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentOnboardingNameBinding((LinearLayout) rootView, nameInput);
    }
    // The id is turned into its resource name so the exception identifies name_input by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
