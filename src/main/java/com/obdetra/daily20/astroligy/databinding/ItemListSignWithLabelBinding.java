/*
 * Binds the item_list_sign_with_label layout, a ConstraintLayout holding a background image, a
 * sign image and a label. inflate produces the view and bind checks the three children in order,
 * throwing on the first miss. Only the root is kept, so getRoot is the single way in to the bound
 * views.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class ItemListSignWithLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three child views prove they exist at bind time but are discarded here.
     */
    public ItemListSignWithLabelBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView signBg, @NonNull ImageView signImage, @NonNull TextView signLabel) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemListSignWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSignWithLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the return value as the inflated root rather than parent.
        // Attachment is then done by the optional addView, which needs parent non-null.
        View root = inflater.inflate(R.layout.item_list_sign_with_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSignWithLabelBinding bind(@NonNull View rootView) {
        // The order is sign_bg, sign_image, sign_label. With sign_bg absent, no further lookups
        // run and the error names sign_bg.
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.sign_bg);
        int id;
        missingId: {
            if (imageView1 != null) {
                ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.sign_image);
                if (imageView2 != null) {
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.sign_label);
                    if (textView3 != null) {
                        // The root is cast only after all three children are found, so a root that
                        // is not a ConstraintLayout fails at this point.
                        return new ItemListSignWithLabelBinding((ConstraintLayout) rootView, imageView1, imageView2, textView3);
                    } else {
                        id = R.id.sign_label;
                    }
                } else {
                    id = R.id.sign_image;
                }
            } else {
                id = R.id.sign_bg;
            }
            // Resolves the recorded int ID to its package:id/name form for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
