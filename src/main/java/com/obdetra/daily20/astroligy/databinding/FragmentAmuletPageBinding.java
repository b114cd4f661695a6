/*
 * Connects the views of the fragment_amulet_page layout to typed fields for an owned amulet's
 * page. The inflate overloads inflate the layout without attaching it, add it to the parent only
 * when asked, and return the result of bind on the root. bind looks up each required child by id
 * in a fixed order. It then either builds the binding through the private constructor, with every
 * field non-null, or throws naming the first missing view.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for an owned amulet's page.
 */
public final class FragmentAmuletPageBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind casts the root to FrameLayout, so a layout with
   * another root type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView amuletImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button installButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button shareButton;

  /**
   * Private, so that bind, after its null checks, is the only way to create an instance.
   */
  private FragmentAmuletPageBinding(@NonNull FrameLayout rootView,
      @NonNull Button backButton,
      @NonNull TextView titleText,
      @NonNull ImageView amuletImage,
      @NonNull TextView subtitleText,
      @NonNull TextView ownerText,
      @NonNull TextView descriptionText,
      @NonNull ImageView backgroundImage,
      @NonNull Button installButton,
      @NonNull Button downloadButton,
      @NonNull Button shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.amuletImage = amuletImage;
    this.subtitleText = subtitleText;
    this.ownerText = ownerText;
    this.descriptionText = descriptionText;
    this.backgroundImage = backgroundImage;
    this.installButton = installButton;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root view kept at construction; the FrameLayout return type narrows
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentAmuletPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until something
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmuletPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take LayoutParams from parent, while
    // the attaching is done below.
    View root = inflater.inflate(R.layout.fragment_amulet_page, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmuletPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches rootView's descendants, skipping rootView itself, and returns
      // null when no view carries the id.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amulet_image;
      ImageView amuletImage = ViewBindings.findChildViewById(rootView, id);
      if (amuletImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.owner_text;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.description_text;
      // The rate-us dialog binding also looks up R.id.description_text, but each binding searches
      // only its own view tree, so the shared id does not clash.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.install_button;
      // Assigning to Button casts the found view, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-id path.
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new FragmentAmuletPageBinding((FrameLayout) rootView, backButton, titleText, amuletImage, subtitleText, ownerText, descriptionText, backgroundImage, installButton, downloadButton, shareButton);
    }
    // For example, if share_button is absent, id still holds R.id.share_button, and
    // getResourceName turns it into a package:id/share_button name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
