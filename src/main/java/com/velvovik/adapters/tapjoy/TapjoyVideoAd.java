/*
 * Loads and shows a Tapjoy placement as a full-screen video ad and turns the SDK's placement
 * callbacks into the base adapter's lifecycle reports. loadContent registers this object as both
 * the placement and video listener and requests content. The request callbacks report no-fill or
 * failure, and onContentReady reports the load. showContent plays the stored placement only once
 * the SDK says its content is ready.
 */
package com.velvovik.adapters.tapjoy;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.AdAdapter;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public final class TapjoyVideoAd extends AdAdapter
        implements TJPlacementListener, TJPlacementVideoListener {

    @Nullable
    public TJPlacement placement;

    public TapjoyVideoAd(String placementName) {
        super(placementName);
    }

    @Override
    public boolean isReady() {
        // Ready also requires that a placement was obtained by loadContent.
        return super.isReady() && placement != null;
    }

    @Override
    public void loadContent() {
        // Without an SDK connection no placement is fetched, so the stored placement is left
        // unchanged.
        if (!Tapjoy.isConnected()) {
            reportFailure("Not initialized");
            return;
        }
        // The activity is set before the placement is fetched and its content requested.
        Tapjoy.setActivity(getActivity());
        TJPlacement placement = Tapjoy.getPlacement(placementName, this);
        this.placement = placement;
        if (placement != null) {
            placement.setVideoListener(this);
            placement.requestContent();
        } else {
            // Failure code 6 marks a placement the SDK did not return.
            reportFailure("Placement not found", 6);
        }
    }

    @Override
    public void showContent(@NonNull Activity activity) {
        TJPlacement placement = this.placement;
        if (placement != null && placement.isContentReady()) {
            Tapjoy.setActivity(activity);
            placement.showContent();
        } else {
            reportError("Ad not ready");
        }
    }

    public void onRequestSuccess(TJPlacement placement) {
        TJPlacement current = this.placement;
        // A successful request with no available content is reported as no-fill with code 3; the
        // loaded report comes separately from onContentReady.
        if (current == null || !current.isContentAvailable()) {
            reportNoFill(3);
        }
    }

    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Error code 204 is treated as no-fill with the same code 3, not as a failure.
        if (error != null && error.code == 204) {
            reportNoFill(3);
        } else if (error != null) {
            reportFailure(error.message);
        } else {
            reportFailure("Unknown Error");
        }
    }

    public void onContentReady(TJPlacement placement) {
        onAdLoaded();
    }

    public void onContentShow(TJPlacement placement) {
        onAdShown();
    }

    public void onContentDismiss(TJPlacement placement) {
        onAdDismissed();
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }

    public void onClick(TJPlacement placement) {
        onAdClicked();
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
    }

    public void onVideoComplete(TJPlacement placement) {
        onAdCompleted();
    }

    @Override
    public void onVideoError(TJPlacement placement, String message) {
        // A null SDK message is reported as "Internal".
        reportError(message != null ? message : "Internal");
    }
}
