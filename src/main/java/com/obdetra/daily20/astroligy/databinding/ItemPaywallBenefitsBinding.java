/*
 * Binds the item_paywall_benefits layout, a ConstraintLayout holding four benefit texts, four star
 * images and a title. inflate builds the view and passes it to bind. bind searches ten IDs in a
 * fixed order and either returns the binding or throws naming the first one missing. Only the root
 * is stored as a field, so the benefit, star and title views have to be found through the root by
 * callers. The binding's only role beyond exposing the root is to confirm all ten children are
 * present.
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

public final class ItemPaywallBenefitsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nine child views plus the root are required, yet only rootLayout is assigned. The order of
     * parameters matches bind's lookup order.
     */
    public ItemPaywallBenefitsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView benefit1,
            @NonNull TextView benefit2, @NonNull TextView benefit3,
            @NonNull TextView benefit4, @NonNull ImageView star1, @NonNull ImageView star2,
            @NonNull ImageView star3, @NonNull ImageView star4, @NonNull TextView title) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * This is the same as calling the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ItemPaywallBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaywallBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, because the inflater then just skips building parent-specific
        // layout params. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_paywall_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaywallBenefitsBinding bind(@NonNull View rootView) {
        // The lookup order is benefit_1 to benefit_4, then star_1 to star_4, then title. For
        // example, if every view except star_3 and title exists, the walk stops at star_3 and
        // reports it, never reaching title.
        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.benefit_1);
        int id;
        // The block exists so every else branch can set id and drop to one shared throw, while the
        // success path returns from the innermost branch.
        missingId: {
            if (textView1 != null) {
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.benefit_2);
                if (textView2 != null) {
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.benefit_3);
                    if (textView3 != null) {
                        TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.benefit_4);
                        if (textView4 != null) {
                            ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.star_1);
                            if (imageView5 != null) {
                                ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.star_2);
                                if (imageView6 != null) {
                                    ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.star_3);
                                    if (imageView7 != null) {
                                        ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.star_4);
                                        if (imageView8 != null) {
                                            TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.title);
                                            if (textView9 != null) {
                                                // The root cast happens last, so a root of the wrong
                                                // type fails only after all ten children were found.
                                                return new ItemPaywallBenefitsBinding((ConstraintLayout) rootView, textView1, textView2, textView3, textView4, imageView5, imageView6, imageView7, imageView8, textView9);
                                            } else {
                                                id = R.id.title;
                                            }
                                        } else {
                                            id = R.id.star_4;
                                        }
                                    } else {
                                        id = R.id.star_3;
                                    }
                                } else {
                                    id = R.id.star_2;
                                }
                            } else {
                                id = R.id.star_1;
                            }
                        } else {
                            id = R.id.benefit_4;
                        }
                    } else {
                        id = R.id.benefit_3;
                    }
                } else {
                    id = R.id.benefit_2;
                }
            } else {
                id = R.id.benefit_1;
            }
            // Resources.getResourceName maps the recorded int to a readable package:id/name
            // string, so a missing title yields a message ending in id/title.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

    }

}
