/*
 * Gives the astrology screen typed access to its views, which are a galladex card, a galladex
 * icon, four MaterialButtons and a title. Both inflate overloads end in bind. bind finds each view
 * in order, wraps the card in its nested binding as soon as the card is found, and throws on the
 * first id that does not resolve. The ScrollView cast and the construction happen only once every
 * lookup has passed.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;

/**
 * View binding for fragment_astrology, whose root must be a ScrollView. galladex_card is an
 * included layout and is exposed as its own nested binding.
 */
public final class FragmentAstrologyBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final IncludeDashboardGalladexBinding galladexCard;

  @NonNull
  public final ImageView galladexIcon;

  @NonNull
  public final MaterialButton ballButton;

  @NonNull
  public final MaterialButton cookieButton;

  @NonNull
  public final MaterialButton loveButton;

  @NonNull
  public final MaterialButton nameButton;

  /**
   * bind requires title and passes it in, but no field keeps it.
   */
  public FragmentAstrologyBinding(@NonNull ScrollView rootView,
      @NonNull IncludeDashboardGalladexBinding galladexCard, @NonNull ImageView galladexIcon,
      @NonNull MaterialButton ballButton, @NonNull MaterialButton cookieButton,
      @NonNull MaterialButton loveButton, @NonNull MaterialButton nameButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.galladexCard = galladexCard;
    this.galladexIcon = galladexIcon;
    this.ballButton = ballButton;
    this.cookieButton = cookieButton;
    this.loveButton = loveButton;
    this.nameButton = nameButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false during inflation and done by hand afterwards, so bind always gets the
    // layout root; if attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_astrology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out leaves id at the failing lookup; for example, if R.id.love is absent, the name
    // and title lookups are skipped and the message reports love.
    missingId: {
      id = R.id.galladex_card;
      View galladexCard = ViewBindings.findChildViewById(rootView, id);
      if (galladexCard == null) {
        break missingId;
      }
      // The nested binding is built here, before the later lookups run, so the card is bound even
      // if a required view found later is missing and the method then throws.
      IncludeDashboardGalladexBinding binding_galladexCard = IncludeDashboardGalladexBinding.bind(galladexCard);

      id = R.id.galladex_icon;
      ImageView galladexIcon = ViewBindings.findChildViewById(rootView, id);
      if (galladexIcon == null) {
        break missingId;
      }

      // Each button field is named after its id (ball, cookie, love, name) plus a Button suffix,
      // and the lookup requires the view to be a MaterialButton.
      id = R.id.ball;
      MaterialButton ballButton = ViewBindings.findChildViewById(rootView, id);
      if (ballButton == null) {
        break missingId;
      }

      id = R.id.cookie;
      MaterialButton cookieButton = ViewBindings.findChildViewById(rootView, id);
      if (cookieButton == null) {
        break missingId;
      }

      id = R.id.love;
      MaterialButton loveButton = ViewBindings.findChildViewById(rootView, id);
      if (loveButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialButton nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all seven lookups succeed; a root of any other
      // type fails here with ClassCastException.
      return new FragmentAstrologyBinding((ScrollView) rootView, binding_galladexCard, galladexIcon,
          ballButton, cookieButton, loveButton, nameButton, title);
    }
    // The resource name built from the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
