/*
 * Binds the settings screen, whose root is a ScrollView, and exposes the back button, the
 * cancel-subscription text, a NotificationSettingsWidget, the privacy-policy text and a nested
 * ItemSignLayoutBinding for the personal card. bind checks six children in order and builds the
 * nested binding from the personal_card view as soon as that view is found. The title child is
 * required for binding, but the instance keeps no field for it.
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

import com.seltatix.common.widgets.NotificationSettingsWidget;
import com.obdetra.daily20.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelSubscriptionCard;

  @NonNull
  public final NotificationSettingsWidget notificationSettingsWidget;

  /**
   * This field holds a binding of the included item layout, not a View, so its child views are
   * reached through that binding.
   */
  @NonNull
  public final ItemSignLayoutBinding personalCard;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Stores every argument except title. The personal card arrives already wrapped in its own
   * binding.
   */
  public FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextView cancelSubscriptionCard,
      @NonNull NotificationSettingsWidget notificationSettingsWidget,
      @NonNull ItemSignLayoutBinding personalCard, @NonNull TextView privacyPolicy,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelSubscriptionCard = cancelSubscriptionCard;
    this.notificationSettingsWidget = notificationSettingsWidget;
    this.personalCard = personalCard;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the ScrollView root is returned unattached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind then casts to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends up in the exception.
    int id;
    // The labelled block lets any failed lookup jump to the throw below while id still names the
    // child that was missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_card;
      TextView cancelSubscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionCard == null) {
        break missingId;
      }

      id = R.id.notificationSettingsWidget;
      NotificationSettingsWidget notificationSettingsWidget = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsWidget == null) {
        break missingId;
      }

      id = R.id.personal_card;
      // This lookup uses a plain View because only its presence is checked here; its typed
      // children are bound on the next line.
      View personalCard = ViewBindings.findChildViewById(rootView, id);
      if (personalCard == null) {
        break missingId;
      }
      // The nested binding is created before privacy_policy and title are checked, so it is built
      // even when a later lookup fails and bind throws.
      ItemSignLayoutBinding binding_personalCard = ItemSignLayoutBinding.bind(personalCard);

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentSettingsBinding((ScrollView) rootView, backButton, cancelSubscriptionCard,
          notificationSettingsWidget, binding_personalCard, privacyPolicy, title);
    }
    // getResourceName makes the exception text name the missing resource, for example the title id
    // when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
