/*
 * Wraps the item_comment layout, whose root is itself an ImageView, in a ViewBinding. Both inflate
 * overloads end in bind, which casts the root and keeps it for getRoot.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetra.daily20.R;

import java.util.Objects;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    public final ImageView rootImage;

    public ItemCommentBinding(@NonNull ImageView rootImage, @NonNull ImageView imageView) {
        this.rootImage = rootImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootImage;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false makes the
        // inflated root the return value. Attaching happens on the next line, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not an ImageView fails here with ClassCastException. Both constructor
        // arguments are this same view.
        ImageView imageView = (ImageView) rootView;
        ImageView rootImage = (ImageView) rootView;

        return new ItemCommentBinding(rootImage, imageView);
    }

}
