/*
 * Binds the widget_deal layout, a LinearLayout root with details, period, price and ticket texts.
 * inflate builds the view and defers to bind. bind looks the four texts up in order and throws on
 * the first miss. Only the root is kept as a field.
 */
package com.obdetra.daily20.astroligy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.daily20.R;

public final class WidgetDealBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The constructor parameter named rootView is, when called from bind, the same object as
     * rootLayout. It and the four text views are not stored.
     */
    public WidgetDealBinding(@NonNull LinearLayout rootLayout, @NonNull TextView detailsTextView,
            @NonNull TextView periodTextView, @NonNull TextView priceTextView,
            @NonNull LinearLayout rootView, @NonNull TextView ticketTextView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the widget root itself. The optional
        // addView then attaches it, and requires parent non-null.
        View root = inflater.inflate(R.layout.widget_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDealBinding bind(@NonNull View rootView) {
        // The order is details_text_view, period_text_view, price_text_view, then
        // ticket_text_view. If only the ticket view is absent, the other three succeed and id
        // becomes ticket_text_view.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.details_text_view);
        int id;
        missingId: {
            if (textView1 != null) {
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.period_text_view);
                if (textView2 != null) {
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.price_text_view);
                    if (textView3 != null) {
                        // The root is cast between the price and ticket lookups, so a wrong root
                        // type throws ClassCastException before the ticket view is checked.
                        LinearLayout linearLayout4 = (LinearLayout) rootView;
                        TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.ticket_text_view);
                        if (textView5 != null) {
                            return new WidgetDealBinding((LinearLayout) rootView, textView1, textView2, textView3, linearLayout4, textView5);
                        } else {
                            id = R.id.ticket_text_view;
                        }
                    } else {
                        id = R.id.price_text_view;
                    }
                } else {
                    id = R.id.period_text_view;
                }
            } else {
                id = R.id.details_text_view;
            }
            // getResourceName gives the full package:id/name, so the message names the exact
            // missing view, for example one ending in id/price_text_view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
