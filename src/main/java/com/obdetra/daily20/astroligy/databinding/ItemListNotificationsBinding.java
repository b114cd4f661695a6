/*
 * Binds the item_list_notifications layout, a ConstraintLayout root with a time text and a delete
 * ImageView. inflate and bind work together to check that both children exist. Only the root is
 * stored, so callers must find the time and delete views themselves.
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

public final class ItemListNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The time view, the root (as notificationItemRoot) and the delete button are required
     * arguments but not retained.
     */
    public ItemListNotificationsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView itemNotificationTime,
            @NonNull ConstraintLayout notificationItemRoot,
            @NonNull ImageView notificationDeleteButton) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListNotificationsBinding bind(@NonNull View rootView) {
        // item_notification_time is checked before the delete button, so it is the one reported
        // when both are missing.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.item_notification_time);
        int id;
        missingId: {
            if (textView1 != null) {
                // The root is cast before the delete button lookup, so a wrong root type throws
                // ClassCastException even when that button is absent.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.notification_delete_button);
                if (imageView3 != null) {
                    // rootLayout and notificationItemRoot receive the same view here.
                    return new ItemListNotificationsBinding((ConstraintLayout) rootView, textView1, constraintLayout2, imageView3);
                } else {
                    id = R.id.notification_delete_button;
                }
            } else {
                id = R.id.item_notification_time;
            }
            // Every failed lookup ends here with id set by its else branch, giving a message such
            // as one ending in id/notification_delete_button.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
