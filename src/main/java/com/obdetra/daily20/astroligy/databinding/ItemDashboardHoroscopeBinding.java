/*
 * Binds the item_dashboard_horoscope layout, a ConstraintLayout holding four RatingBars with
 * matching labels plus a navigation label and a details button. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and either builds the binding or throws on
 * the first ID it cannot find. Only the root and the four rating bars are stored as fields. The
 * labels, button and inner layout are checked for presence but not kept.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.daily20.R;
import com.whinc.widget.ratingbar.RatingBar;

public final class ItemDashboardHoroscopeBinding implements ViewBinding {
    /**
     * getRoot returns this. It is the same object that bind casts from rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the com.whinc widget, not android.widget.RatingBar, found under hustle_rating. The
     * other three rating fields follow the same pattern with their own IDs.
     */
    @NonNull
    public final RatingBar hustleRating;
    @NonNull
    public final RatingBar sexRating;
    @NonNull
    public final RatingBar successRating;
    @NonNull
    public final RatingBar vibeRating;

    /**
     * Takes every view bind resolved, in bind's lookup order, but stores only the root and the
     * four ratings. All thirteen arguments are declared non-null.
     */
    public ItemDashboardHoroscopeBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView hustleLabel,
            @NonNull RatingBar hustleRating, @NonNull ConstraintLayout navigateToHoroscopeLayout,
            @NonNull TextView navigateToHoroscopeLabel, @NonNull MaterialButton navigateToHoroscopeViewDetails,
            @NonNull LinearLayout ratingLayout, @NonNull TextView sexLabel, @NonNull RatingBar sexRating,
            @NonNull TextView successLabel, @NonNull RatingBar successRating, @NonNull TextView vibeLabel,
            @NonNull RatingBar vibeRating) {
        this.rootLayout = rootLayout;
        this.hustleRating = hustleRating;
        this.sexRating = sexRating;
        this.successRating = successRating;
        this.vibeRating = vibeRating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDashboardHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for addView when attachToParent is true, so it must be non-null in that case.
     */
    @NonNull
    public static ItemDashboardHoroscopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_horoscope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardHoroscopeBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first miss. For example, if hustle_label
        // and hustle_rating exist but navigate_to_horoscope_label does not, id becomes that ID and
        // nothing after it is searched.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.hustle_label);
        int id;
        // The labeled block only gives a scope. Success returns from inside it, and each else
        // branch records the missing ID and falls through to the single throw at its end.
        missingId: {
            if (textView1 != null) {
                RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, R.id.hustle_rating);
                if (ratingBar2 != null) {
                    // The constructor's navigateToHoroscopeLayout argument is the root view
                    // itself, so it is cast rather than looked up. A root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;
                    TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.navigate_to_horoscope_label);
                    if (textView4 != null) {
                        MaterialButton materialButton5 = ViewBindings.findChildViewById(rootView, R.id.navigate_to_horoscope_view_details);
                        if (materialButton5 != null) {
                            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, R.id.rating_layout);
                            if (linearLayout6 != null) {
                                TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.sex_label);
                                if (textView7 != null) {
                                    RatingBar ratingBar8 = ViewBindings.findChildViewById(rootView, R.id.sex_rating);
                                    if (ratingBar8 != null) {
                                        TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.success_label);
                                        if (textView9 != null) {
                                            RatingBar ratingBar10 = ViewBindings.findChildViewById(rootView, R.id.success_rating);
                                            if (ratingBar10 != null) {
                                                TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.vibe_label);
                                                if (textView11 != null) {
                                                    RatingBar ratingBar12 = ViewBindings.findChildViewById(rootView, R.id.vibe_rating);
                                                    if (ratingBar12 != null) {
                                                        // The root is cast again for the rootLayout
                                                        // argument, so rootLayout and
                                                        // navigateToHoroscopeLayout end up as the same
                                                        // object.
                                                        return new ItemDashboardHoroscopeBinding((ConstraintLayout) rootView, textView1, ratingBar2, constraintLayout3, textView4, materialButton5, linearLayout6, textView7, ratingBar8, textView9, ratingBar10, textView11, ratingBar12);
                                                    } else {
                                                        id = R.id.vibe_rating;
                                                    }
                                                } else {
                                                    id = R.id.vibe_label;
                                                }
                                            } else {
                                                id = R.id.success_rating;
                                            }
                                        } else {
                                            id = R.id.success_label;
                                        }
                                    } else {
                                        id = R.id.sex_rating;
                                    }
                                } else {
                                    id = R.id.sex_label;
                                }
                            } else {
                                id = R.id.rating_layout;
                            }
                        } else {
                            id = R.id.navigate_to_horoscope_view_details;
                        }
                    } else {
                        id = R.id.navigate_to_horoscope_label;
                    }
                } else {
                    id = R.id.hustle_rating;
                }
            } else {
                id = R.id.hustle_label;
            }
            // getResourceName turns the int ID into its full package:id/name form, so a missing
            // vibe_rating reports a name ending in id/vibe_rating. Every miss surfaces as this
            // NullPointerException.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
