/*
 * Binds the item_dashboard_signbar layout, whose root is a LinearLayout, exposing the sign image,
 * sign label, period text and rating bar. Both inflate overloads route through bind. bind searches
 * five child IDs in order and throws naming the first one absent. rating_label must exist for
 * binding to succeed, yet no field keeps it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;
import com.whinc.widget.ratingbar.RatingBar;

public final class ItemDashboardSignbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView signImage;
    @NonNull
    public final TextView signLabel;
    @NonNull
    public final TextView signPeriod;
    /**
     * This is the com.whinc RatingBar type, not the platform one.
     */
    @NonNull
    public final RatingBar signRating;

    /**
     * ratingLabel is required by the signature but dropped, so callers can reach it only through
     * the root view.
     */
    public ItemDashboardSignbarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView ratingLabel,
            @NonNull ImageView signImage, @NonNull TextView signLabel, @NonNull TextView signPeriod,
            @NonNull RatingBar signRating) {
        this.rootLayout = rootLayout;
        this.signImage = signImage;
        this.signLabel = signLabel;
        this.signPeriod = signPeriod;
        this.signRating = signRating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDashboardSignbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardSignbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; the view joins parent solely through the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dashboard_signbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardSignbarBinding bind(@NonNull View rootView) {
        // The order is rating_label, sign_image, sign_label, sign_period, sign_rating. If only
        // sign_period is absent, the first three lookups succeed and id becomes sign_period.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.rating_label);
        int id;
        missingId: {
            if (textView1 != null) {
                ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.sign_image);
                if (imageView2 != null) {
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.sign_label);
                    if (textView3 != null) {
                        TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.sign_period);
                        if (textView4 != null) {
                            RatingBar ratingBar5 = ViewBindings.findChildViewById(rootView, R.id.sign_rating);
                            if (ratingBar5 != null) {
                                // The cast happens only after all lookups pass, so a
                                // non-LinearLayout root with all children present still fails here
                                // with ClassCastException.
                                return new ItemDashboardSignbarBinding((LinearLayout) rootView, textView1, imageView2, textView3, textView4, ratingBar5);
                            } else {
                                id = R.id.sign_rating;
                            }
                        } else {
                            id = R.id.sign_period;
                        }
                    } else {
                        id = R.id.sign_label;
                    }
                } else {
                    id = R.id.sign_image;
                }
            } else {
                id = R.id.rating_label;
            }
            // The resource name, not the raw int, goes into the message, so the missing view is
            // named as package:id/entry.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
