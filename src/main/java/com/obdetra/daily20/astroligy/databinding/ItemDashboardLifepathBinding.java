/*
 * Binds the item_dashboard_lifepath layout, a ConstraintLayout root with a number text and a
 * navigation label. inflate creates the view and hands it to bind. bind requires both children to
 * be present and exposes the root plus the number TextView.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class ItemDashboardLifepathBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView lifepathNumber;

    /**
     * The navigation layout and label are accepted but not stored. The layout argument is the root
     * itself when called from bind.
     */
    public ItemDashboardLifepathBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView lifepathNumber, @NonNull ConstraintLayout navigateToLifepathLayout,
            @NonNull TextView navigateToLifepathLabel) {
        this.rootLayout = rootLayout;
        this.lifepathNumber = lifepathNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDashboardLifepathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardLifepathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_lifepath, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardLifepathBinding bind(@NonNull View rootView) {
        // lifepath_number is searched first, so when both children are absent the error names
        // lifepath_number.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.lifepath_number);
        int id;
        missingId: {
            if (textView1 != null) {
                // There is no lookup here because this argument is the root. A root of another
                // type throws ClassCastException before the label is searched.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.navigate_to_lifepath_label);
                if (textView3 != null) {
                    return new ItemDashboardLifepathBinding((ConstraintLayout) rootView, textView1, constraintLayout2, textView3);
                } else {
                    id = R.id.navigate_to_lifepath_label;
                }
            } else {
                id = R.id.lifepath_number;
            }
            // Reached only from the two else branches, with id holding whichever view was missing
            // first.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
