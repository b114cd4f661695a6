/*
 * Gives the dashboard screen typed access to its views. bind looks up each id in a fixed order:
 * the galladex card, galladex icon, cookie button, horoscope, lifepath, love button, signbar and
 * title. Each included layout is wrapped in its nested binding immediately after its view is
 * found, which happens before the later lookups run. Any id that does not resolve stops the walk
 * and throws with that id's resource name. Only when all eight resolve is the root cast to
 * ScrollView and the instance built.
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
 * View binding for fragment_dashboard with a ScrollView root. galladex_card, horoscope, lifepath
 * and signbar are included layouts, each wrapped in its own nested binding.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final IncludeDashboardGalladexBinding galladexCard;

  @NonNull
  public final ImageView galladexIcon;

  @NonNull
  public final MaterialButton cookieButton;

  @NonNull
  public final ItemDashboardHoroscopeBinding horoscope;

  @NonNull
  public final ItemDashboardLifepathBinding lifepath;

  @NonNull
  public final MaterialButton loveButton;

  @NonNull
  public final ItemDashboardSignbarBinding signbar;

  /**
   * title is verified by bind and passed in, but no field keeps it; the included sections are
   * stored as their nested bindings and not as raw views.
   */
  public FragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull IncludeDashboardGalladexBinding galladexCard, @NonNull ImageView galladexIcon,
      @NonNull MaterialButton cookieButton, @NonNull ItemDashboardHoroscopeBinding horoscope,
      @NonNull ItemDashboardLifepathBinding lifepath, @NonNull MaterialButton loveButton,
      @NonNull ItemDashboardSignbarBinding signbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.galladexCard = galladexCard;
    this.galladexIcon = galladexIcon;
    this.cookieButton = cookieButton;
    this.horoscope = horoscope;
    this.lifepath = lifepath;
    this.loveButton = loveButton;
    this.signbar = signbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break carries id out of the block unchanged; for example, a missing lifepath means
    // love, signbar and title are never looked up, and the error names lifepath.
    missingId: {
      id = R.id.galladex_card;
      View galladexCard = ViewBindings.findChildViewById(rootView, id);
      if (galladexCard == null) {
        break missingId;
      }
      IncludeDashboardGalladexBinding binding_galladexCard = IncludeDashboardGalladexBinding.bind(galladexCard);

      id = R.id.galladex_icon;
      ImageView galladexIcon = ViewBindings.findChildViewById(rootView, id);
      if (galladexIcon == null) {
        break missingId;
      }

      id = R.id.cookie;
      MaterialButton cookieButton = ViewBindings.findChildViewById(rootView, id);
      if (cookieButton == null) {
        break missingId;
      }

      // horoscope, lifepath and signbar are fetched as plain View, because only their nested bind
      // needs the view; the stored field holds that binding.
      id = R.id.horoscope;
      View horoscope = ViewBindings.findChildViewById(rootView, id);
      if (horoscope == null) {
        break missingId;
      }
      ItemDashboardHoroscopeBinding binding_horoscope = ItemDashboardHoroscopeBinding.bind(horoscope);

      id = R.id.lifepath;
      View lifepath = ViewBindings.findChildViewById(rootView, id);
      if (lifepath == null) {
        break missingId;
      }
      ItemDashboardLifepathBinding binding_lifepath = ItemDashboardLifepathBinding.bind(lifepath);

      id = R.id.love;
      MaterialButton loveButton = ViewBindings.findChildViewById(rootView, id);
      if (loveButton == null) {
        break missingId;
      }

      id = R.id.signbar;
      View signbar = ViewBindings.findChildViewById(rootView, id);
      if (signbar == null) {
        break missingId;
      }
      ItemDashboardSignbarBinding binding_signbar = ItemDashboardSignbarBinding.bind(signbar);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Three nested bindings have already been built by this point; the ScrollView cast is the
      // last step and throws ClassCastException for any other root type.
      return new FragmentDashboardBinding((ScrollView) rootView, binding_galladexCard, galladexIcon,
          cookieButton, binding_horoscope, binding_lifepath, loveButton, binding_signbar, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
