/*
 * Binds the item_sign_layout layout, a LinearLayout root with a sign image and a label. inflate
 * hands the new view to bind. bind requires both children, exposes them along with the root, and
 * throws naming the first absent ID.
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

public final class ItemSignLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView signImage;
    @NonNull
    public final TextView signLabel;

    /**
     * signLayoutRoot is accepted but not stored. From bind it is the root view itself.
     */
    public ItemSignLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView signImage,
            @NonNull TextView signLabel, @NonNull LinearLayout signLayoutRoot) {
        this.rootLayout = rootLayout;
        this.signImage = signImage;
        this.signLabel = signLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is only added to parent through the addView below, and only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sign_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignLayoutBinding bind(@NonNull View rootView) {
        // sign_image is checked first, so when both children are missing the error names
        // sign_image.
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.sign_image);
        int id;
        missingId: {
            if (imageView1 != null) {
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.sign_label);
                if (textView2 != null) {
                    // There is no lookup for this argument because it is the root. A
                    // non-LinearLayout root fails here with ClassCastException.
                    LinearLayout linearLayout3 = (LinearLayout) rootView;
                    return new ItemSignLayoutBinding((LinearLayout) rootView, imageView1, textView2, linearLayout3);
                } else {
                    id = R.id.sign_label;
                }
            } else {
                id = R.id.sign_image;
            }
            // Reached from either else branch with id set to the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
