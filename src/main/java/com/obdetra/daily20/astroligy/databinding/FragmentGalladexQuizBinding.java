/*
 * Gives typed access to the quiz layout under a LinearLayout root: a back button, a title, a
 * progress bar, a question-number label, the question text, and yes and no buttons. inflate builds
 * the layout and passes its root to bind; bind can also wrap a view inflated elsewhere. Lookups
 * run in field order and stop at the first absent id. A returned binding therefore always has all
 * seven views set, and a failed lookup throws instead of returning. Nothing is stored apart from
 * these final references.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

/**
 * Binding for a collection's quiz.
 */
public final class FragmentGalladexQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final Button noButton;

  /**
   * Reachable only from bind, which supplies every view already checked for null.
   */
  private FragmentGalladexQuizBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack,
      @NonNull TextView title,
      @NonNull ProgressBar progressBar,
      @NonNull TextView questionNumber,
      @NonNull TextView question,
      @NonNull Button yesButton,
      @NonNull Button noButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.title = title;
    this.progressBar = progressBar;
    this.questionNumber = questionNumber;
    this.question = question;
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalladexQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the root of the result is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalladexQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_galladex_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalladexQuizBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.button_back;
      // Returns null rather than throwing when no view under rootView has this id; the check below
      // turns that null into a break.
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new FragmentGalladexQuizBinding((LinearLayout) rootView, buttonBack, title, progressBar, questionNumber, question, yesButton, noButton);
    }
    // id still holds the lookup that failed and is resolved to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
