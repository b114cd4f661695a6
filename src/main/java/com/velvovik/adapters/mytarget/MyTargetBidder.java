/*
 * Builds a JSON bid request for one myTarget slot, posts it, checks the bid that comes back, keeps
 * a win URL and creates the ad adapter for the won slot. fillBidRequest writes the request and
 * sends it. checkBidResponse parses the reply into the inherited bidInfo, which saveWinUrl,
 * getBidId and createAd then read. winUrl is the state shared between calls: fillBidRequest clears
 * it, saveWinUrl sets it on a successful result, and requestWinUrl fires it once.
 */
package com.velvovik.adapters.mytarget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.MyTargetAdapter;
import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.bidding.BidResultHandler;
import com.velvovik.internal.services.AdSession;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.mediation.AdAdapter;
import com.velvovik.mediation.MediationConfig;
import com.velvovik.mediation.bidding.BidInfo;
import com.velvovik.mediation.bidding.BiddingBase;
import com.velvovik.mediation.bidding.BiddingResult;
import ads.AdSize;
import bidder.BidderTokens;

import kotlin.NotImplementedError;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class MyTargetBidder extends BiddingBase {

    /**
     * Passed to the base class as its decimal string and given to every ad that createAd builds.
     */
    public final int slotId;
    public final AdSize adSize;
    public final MyTargetAdapter adapter;
    public final boolean nativeFormat;

    /**
     * Non-null only after a successful result is saved and before requestWinUrl sends it or a new
     * request is built.
     */
    @Nullable
    public String winUrl;

    public MyTargetBidder(
            int adType,
            MediationConfig config,
            int slotId,
            AdSize adSize,
            MyTargetAdapter adapter,
            boolean nativeFormat) {
        super(adType, config, String.valueOf(slotId));
        this.slotId = slotId;
        this.adSize = adSize;
        this.adapter = adapter;
        this.nativeFormat = nativeFormat;
    }

    @Override
    public void checkBidResponse(@NonNull JSONObject response) {
        // Parsing must come first so bidInfo reflects this response; a missing or empty bid ID
        // fails with code 0 and skips the base class check.
        parseResponse(response);
        BidInfo bid = bidInfo;
        String id = bid != null ? bid.getBidId() : null;
        if (id == null || id.length() == 0) {
            notifyFailure(new BiddingResult(0, "Bid ID is empty", response));
            return;
        }
        super.checkBidResponse(response);
    }

    @Override
    public void saveWinUrl(@NonNull BidResultHandler result) throws JSONException {
        if (result.isSuccessful()) {
            BidInfo bid = bidInfo;
            // The "burl" tracking URL is built from the bid markup and the result's price; with no
            // parsed bid it stays null.
            winUrl = bid != null ? bid.getTrackingUrl("burl", bid.markup, result.price, 0) : null;
        }
        super.saveWinUrl(result);
    }

    /**
     * Clearing the field before sending means a second call finds null and does nothing, so each
     * saved URL is requested at most once.
     */
    public final void requestWinUrl() {
        String url = winUrl;
        if (url != null) {
            winUrl = null;
            processGETRequest(url, null);
        }
    }

    @Override
    public void fillBidRequest(@NonNull BidRequestBuilder builder) throws JSONException {
        DeviceInfo device = AdSession.device;
        // The request needs at least one of the two addresses; with neither, the bid fails and
        // nothing is posted.
        if (device.ipAddress == null && device.fallbackIpAddress == null) {
            failBid("Ip Address can not be null");
            return;
        }

        String bidderToken = BidderTokens.getBidderToken(builder.context);

        // Drops any win URL left from an earlier auction so it cannot be fired for this one.
        winUrl = null;
        JSONStringer request = builder.buildDeviceRequest(0);
        builder.addImpression(placementId, "myTarget", "5.17.0", request);

        AdSize size = adSize;
        // Width is null when no size is configured, which sends the request to the native or
        // sizeless branches.
        Integer width = size != null? size.width : null;

        // The large-layout flag is true when the width is unknown or above 180: a width of 160
        // gives false, and 320 gives true.
        if (nativeFormat || adType == 8) {
            request.key("native").object();
            builder.addNativeRequest(width == null || width > 180, request);
            request.endObject();
        } else if (width != null) {
            request.key("banner").object();
            builder.addBannerFormat(adSize, request);
            request.endObject();
        } else {
            // Without a size, type 2 first adds a full-screen banner at pos 7 with instl 1. Every
            // sizeless non-native request then gets a video object with skip 0 for type 4 and 1
            // for all other types. Its companion ad carries this bidder's bidId.
            if (adType == 2) {
                request.key("banner").object()
                        .key("pos").value(7);
                builder.addScreenSizeDp(request);
                request.endObject();

                request.key("instl").value(1);
            }
            request.key("video").object();
            builder.addScreenSizeDp(request);
            request.key("mimes").array()
                    .value("video/mp4")
                    .endArray()
                    .key("minduration").value(5)
                    .key("maxduration").value(60)
                    .key("companiontype").value(1)
                    .key("protocols").array()
                    .value(3)
                    .value(4)
                    .endArray()
                    .key("skip").value(adType == 4 ? 0 : 1)
                    .key("pos").value(7)
                    .key("companionad").array()
                    .object()
                    .key("id").value(bidId)
                    .key("btype").array().value(4).endArray()
                    .key("pos").value(4)
                    .endObject()
                    .endArray()
                    .endObject();
        }

        builder.endRequest(request);

        request.key("app").object()
                .key("id").value(adapter.getAppID());
        builder.addAppInfo(request);
        request.endObject();

        String userId = device.userId;
        // The bidder token goes in "buyeruid"; "user" stays open so the builder can add its
        // fields, its "ext" among them, before it is closed.
        request.key("user").object()
                .key("id").value(userId == null ? "" : userId)
                .key("buyeruid").value(bidderToken);
        builder.addUserInfo(request);
        request.endObject();

        request.key("ext").object()
                .key("pid").value(adapter.getSspId())
                .endObject();

        // The last endObject closes the outermost request object before it is turned into the POST
        // body.
        String body = request.endObject().toString();
        // The bid server's address is the setting cas.bid.mytarget.url.
        processPOSTRequest(System.getProperty("cas.bid.mytarget.url", "http://localhost:8091/api/bid"), body);
    }

    @Nullable
    @Override
    public String getBidId() {
        BidInfo bid = bidInfo;
        return bid != null ? bid.getBidId() : null;
    }

    @NonNull
    @Override
    public AdAdapter createAd() {
        switch(adType) {
            // Type 1 makes a native or banner ad depending on the flag; 2 and 4 make an
            // interstitial or rewarded ad (mode 0 or 1).
            case 1:
                return nativeFormat ? new MyTargetNativeAd(slotId, this) : new MyTargetBannerAd(slotId, this);

            case 2:
                return new MyTargetFullscreenAd(slotId, this, 0);

            case 4:
                return new MyTargetFullscreenAd(slotId, this, 1);

            default:
                // Any ad type other than 1, 2 or 4 throws.
                throw new NotImplementedError();
        }
    }
}
