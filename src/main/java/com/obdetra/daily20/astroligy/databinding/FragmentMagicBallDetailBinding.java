/*
 * Gives typed access to the magic ball detail layout, whose root is a ConstraintLayout. inflate
 * produces the view tree and passes it to bind, which looks up ten required ids in sequence and
 * throws naming the first one it cannot find. The binding keeps the root, the back button, the
 * description text and the try-again button. The ball image, barrier, inner content layout,
 * guidelines, title and toolbar guideline only have to exist.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Binding holding the views of the magic ball detail layout.
 */
public final class FragmentMagicBallDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton tryAgain;

  /**
   * Receives eleven views and keeps four. The content argument is a separate ConstraintLayout
   * found beneath the root, not the root itself.
   */
  public FragmentMagicBallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView ballImg, @NonNull Barrier barrier,
      @NonNull ConstraintLayout content, @NonNull Guideline contentEnd,
      @NonNull Guideline contentStart, @NonNull TextView description, @NonNull TextView title,
      @NonNull Guideline toolbarBottom, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicBallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at the addView
   * call.
   */
  @NonNull
  public static FragmentMagicBallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView, so bind sees this same root whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.fragment_magic_ball_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup sequence fixes which id is reported: a layout missing both ball_img and description
   * names ball_img, since it is checked first.
   */
  @NonNull
  public static FragmentMagicBallDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id at the failing lookup and skips construction. Completing every lookup
    // returns from inside the block.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ball_img;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      // Assigned to a ConstraintLayout, so a view with this id of another class throws
      // ClassCastException here instead of reaching the missing-view report.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.try_again;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root cast runs only once all ten lookups have passed, and it throws ClassCastException
      // for a root of another class.
      return new FragmentMagicBallDetailBinding((ConstraintLayout) rootView, backButton, ballImg,
          barrier, content, contentEnd, contentStart, description, title, toolbarBottom, tryAgain);
    }
    // try_again is checked last, so if it alone is missing, id is R.id.try_again and the name
    // takes the form package:id/try_again.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no binding ever has an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
