package com.velvovik.mediation.bidding;

import android.util.Log;

import androidx.annotation.Nullable;

import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.bidding.BidResultHandler;
import com.velvovik.internal.bidding.BiddingManager;
import com.velvovik.internal.mediation.AdapterLoadListener;
import com.velvovik.internal.services.AdapterRegistry;
import com.velvovik.mediation.AdAdapter;
import com.velvovik.mediation.BiddingCallback;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationConfig;
import com.velvovik.sdk.base.AppExecutors;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.NotImplementedError;

/**
 * One network's bid for one ad type. A round asks each unit for its bid, the best one wins and
 * its adapter loads the ad; the networks' units override one step of each kind, under the name
 * their network uses.
 */
public abstract class BiddingBase implements BiddingCallback, AdapterLoadListener {

    /** How long a bid may be shown after it arrived. */
    public static final long BID_LIFETIME_MS = 30 * 60 * 1000L;
    /** How long a unit waits before it bids again after a failure. */
    public static final long RETRY_DELAY_MS = 360000L;

    /** The ad type flag: 1 banner, 2 interstitial, 4 rewarded, 8 native. */
    public final int format, adType;
    public final MediationConfig config;
    public final String slotId, placementId;

    /** 0 ready, 1 its network initialises, 2 waits for its bid, 4 failed. */
    public int status;
    public String statusMessage;
    @Nullable
    public BidResult bidResult;
    public double bidFloor;
    public long expireTime;
    public String auctionId;
    @Nullable
    public BidInfo bidInfo;
    @Nullable
    public String bidId;
    /** The network that served the bid, when a network mediates others. */
    public String sourceName;
    @Nullable
    public AdAdapter adapter;

    @Nullable
    private BiddingManager manager;
    private long retryAt;

    public BiddingBase(int flag, MediationConfig config, String id) {
        this.format = flag;
        this.adType = flag;
        this.config = config;
        this.slotId = id;
        this.placementId = id;
        // Starts as the config's network. A unit whose network mediates others sets its own.
        this.sourceName = config.getNetwork();
    }

    @Override
    public String getNetwork() {
        return config.getNetwork();
    }

    public final String networkName() {
        return getNetwork();
    }

    /** The network adapter's app id. */
    public String getAppId() {
        MediationAdapter network = AdapterRegistry.INSTANCE.getAdapter(getNetwork());
        // Empty when the network's adapter is not in the app or the registry is not loaded.
        return network != null ? network.getAppID() : "";
    }

    // Adapter

    @Nullable
    public AdAdapter getAdapter() {
        return adapter;
    }

    public AdAdapter requireAdapter() {
        AdAdapter agent = adapter;
        // Made once and kept until reset drops it. Attaching links the adapter back to this unit.
        if (agent == null) {
            agent = createAdapter();
            attachAdapter(agent);
        }
        return agent;
    }

    public void attachAdapter(AdAdapter agent) {
        adapter = agent;
        // Through this link, the adapter's onAdShown resets this unit.
        agent.setBiddingUnit(this);
    }

    public void attachManager(@Nullable BiddingManager manager) {
        this.manager = manager;
    }

    public void bindAdapter(AdAdapter agent, BiddingManager manager) {
        attachAdapter(agent);
        attachManager(manager);
    }

    /** The adapter that loads the won bid's ad. */
    public AdAdapter createAdapter() {
        return createAgent();
    }

    public AdAdapter createAgent() {
        return createAd();
    }

    /**
     * createAdapter, createAgent and createAd each call the next. A unit that overrides none of
     * them throws here.
     */
    public AdAdapter createAd() {
        throw new NotImplementedError();
    }

    // Request

    /** False while the unit waits out the delay after a failure. */
    public boolean canRequest() {
        // Only a failed unit waits. For example, after a failure at time t with RETRY_DELAY_MS, it
        // may bid again from t + 360000 ms, six minutes later.
        return status != 4 || System.currentTimeMillis() >= retryAt;
    }

    /** Asks the network for a bid; the answer ends in completeRequest or a failure. */
    public void requestBid(BidRequestBuilder builder) throws JSONException {
        loadAd(builder);
    }

    public void loadAd(BidRequestBuilder builder) throws JSONException {
        fillBidRequest(builder);
    }

    /**
     * A unit that overrides none of requestBid, loadAd or fillBidRequest fails here and waits the
     * retry delay.
     */
    public void fillBidRequest(BidRequestBuilder builder) throws JSONException {
        failBid("Bidding is not supported");
    }

    /** Posts an OpenRTB request; the answer comes to onBidResponse on the SDK's thread. */
    public void sendBidRequest(String url, String body) {
        // The request runs on the pool. Every result is posted to AppExecutors.handler, so the
        // unit's state changes on that handler's thread.
        AppExecutors.INSTANCE.executeOnPool(() -> {
            try {
                HttpURLConnection connection = open(url);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Only a 200 answer has its body read. Any other code leaves text null.
                String text = code == HttpURLConnection.HTTP_OK ? new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
                connection.disconnect();
                AppExecutors.handler.post(() -> {
                    try {
                        if (text != null) {
                            onBidResponse(new JSONObject(text));
                        } else if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                            finish(new BiddingResult(3, "No bid", null));
                        } else {
                            // Any other status fails with code 0.
                            onRequestFailed("Response code " + code);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON fails with code 0.
                        onRequestError(new BiddingResult(0, "Invalid response: " + e.getMessage(), null));
                    }
                });
            } catch (IOException e) {
                // Network errors, timeouts included, fail with code 2, no connection.
                AppExecutors.handler.post(() -> onRequestError(new BiddingResult(2, e.toString(), null)));
            }
        });
    }

    public void processPOSTRequest(String url, String body) {
        sendBidRequest(url, body);
    }

    /** Calls a notice URL and drops the answer. */
    public void processGETRequest(String url, @Nullable String body) {
        AppExecutors.INSTANCE.executeOnPool(() -> {
            try {
                HttpURLConnection connection = open(url);
                // Reading the response code sends the request. The body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // A failed notice is only logged and does not change the unit.
                Log.w("CAS.AI", "[" + getNetwork() + "] Notice failed: " + e);
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each to connect and to read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    // Response

    public void onBidResponse(JSONObject response) {
        checkBidResponse(response);
    }

    /** A priced bid from the response is this unit's bid; otherwise the unit has none. */
    public void checkBidResponse(JSONObject response) {
        parseResponse(response);
        BidInfo bid = bidInfo;
        // A missing bid, or a price of 0 or less, is no bid, code 3.
        if (bid == null || bid.getPrice() <= 0.0) {
            notifyFailure(new BiddingResult(3, "No bid", response));
            return;
        }
        // The markup becomes the token with tokenType 0. The currency defaults to USD.
        bidResult = new BidResult(null, null, bid.getBidId(), response.optString("cur", "USD"), bid.getPrice(), bid.markup, 0);
        // The expiry is set before the round is told, so the bid is already available when the
        // round looks.
        completeRequest();
        notifyLoaded();
    }

    /** Takes the first bid of the first seat of an OpenRTB response. */
    public void parseResponse(JSONObject response) {
        JSONObject bid = null;
        // Only the first bid of the first seat is read. A missing seatbid or bid array gives no
        // bid.
        JSONObject seat = response.optJSONArray("seatbid") != null ? response.optJSONArray("seatbid").optJSONObject(0) : null;
        if (seat != null && seat.optJSONArray("bid") != null) {
            bid = seat.optJSONArray("bid").optJSONObject(0);
        }
        // Replaced on every parse, so an earlier response's bid is dropped.
        bidInfo = bid != null ? new BidInfo(bid) : null;
    }

    public void parseBidResponse(JSONObject response) {
        parseResponse(response);
    }

    // State

    public boolean hasBid() {
        return isBidReady();
    }

    public boolean isBidReady() {
        return isAvailable();
    }

    /** A bid is held until it is shown, lost or expired. */
    public boolean isAvailable() {
        // For example, a bid that arrived at t is available until t + 1800000 ms, thirty minutes
        // later.
        return bidResult != null && System.currentTimeMillis() < expireTime;
    }

    public double getCpm() {
        BidResult bid = bidResult;
        // 0.0 while no bid is held.
        return bid != null ? bid.getPrice() : 0.0;
    }

    public BidResult getBidPrice() {
        return bidResult;
    }

    public void setBidPrice(BidResult price) {
        bidResult = price;
    }

    @Nullable
    public String getBidId() {
        return bidId;
    }

    /** Drops the bid and its adapter. */
    public void reset() {
        bidResult = null;
        bidInfo = null;
        // The adapter is dropped too, so the next win makes a new one through requireAdapter.
        adapter = null;
        // Status 0 lets canRequest pass at once, whatever retryAt holds.
        status = 0;
        statusMessage = null;
        expireTime = 0;
    }

    // Success

    /** The unit's network answered with the bid now held: it may win for a while. */
    public void completeRequest() {
        // Clears an earlier failure, so canRequest no longer waits.
        status = 0;
        statusMessage = null;
        expireTime = System.currentTimeMillis() + BID_LIFETIME_MS;
    }

    /** Tells the round this unit has answered, so it asks the next one. */
    public void notifyLoaded() {
        BiddingManager round = manager;
        // With no round attached, the bid is kept but no one is told.
        if (round != null) round.cancelUnit(this);
    }

    /** An adapter that loads to learn its price has loaded: its price is the bid. */
    public void onBidLoaded(AdAdapter agent) {
        completeRequest();
        notifyLoaded();
    }

    /** The bid ended without a win: its loaded ad is let go. */
    public void completeBid() {
        AdAdapter agent = adapter;
        // clearAd runs before reset drops the adapter.
        if (agent != null) agent.clearAd();
        reset();
    }

    /** The won ad has loaded. */
    public void onAdLoaded() {
        BiddingManager round = manager;
        if (round != null) round.debug("Ad loaded", this, false);
    }

    @Override
    public void onAdapterLoaded(AdAdapter agent) {
        onBidLoaded(agent);
    }

    @Override
    public void onAdapterFailed(AdAdapter agent) {
        String message = agent.getErrorMessage();
        // The adapter's error code carries over, and a missing message reads Load failed. finish
        // waits RETRY_DELAY_MS, not the adapter's retryDelay.
        onBidFailed(new BiddingResult(agent.getErrorCode(), message != null ? message : "Load failed", null));
    }

    // Failure

    /** Records a failure: the unit holds no bid and waits the delay before it bids again. */
    public void setError(@Nullable String message, int code, long delayMs) {
        // bidInfo and expireTime stay set, but isAvailable is false because bidResult is null.
        status = 4;
        statusMessage = message;
        bidResult = null;
        retryAt = System.currentTimeMillis() + delayMs;
        BiddingManager round = manager;
        // The message is logged with its code, for example "No bid (3)".
        if (round != null) round.warn(message + " (" + code + ")", this);
    }

    /** The won ad failed to load. */
    public void onAdLoadFailed(@Nullable String message, int code, long delayMs) {
        // Unlike finish, this does not tell the round to move on.
        setError(message, code, delayMs);
    }

    /** The request ended without a bid; the round goes on. */
    public void finish(BiddingResult result) {
        // Every finish waits the fixed six minutes, whatever the cause.
        setError(result.getMessage(), result.getCode(), RETRY_DELAY_MS);
        notifyLoaded();
    }

    public void notifyFailure(BiddingResult result) {
        finish(result);
    }

    public void onBidFailed(BiddingResult result) {
        finish(result);
    }

    public void onRequestError(BiddingResult error) {
        finish(error);
    }

    public void onRequestFailed(String message, long delayMs) {
        // Uses code 0 with the caller's delay.
        setError(message, 0, delayMs);
        notifyLoaded();
    }

    public void onRequestFailed(String message) {
        onRequestFailed(message, RETRY_DELAY_MS);
    }

    public void fail(String message) {
        finish(new BiddingResult(0, message, null));
    }

    public void failBid(String message) {
        fail(message);
    }

    public void skip(String message) {
        fail(message);
    }

    // Notices

    public boolean isNoticeRequired() {
        // A notice is owed while a bid is held.
        return bidResult != null;
    }

    /** Sends the round's result to the network; a win then loads the ad. */
    public void sendResult(BidResultHandler result) throws JSONException {
        sendNotice(result);
    }

    public void sendNotice(BidResultHandler result) throws JSONException {
        saveWinUrl(result);
    }

    /** Calls the bid's win or loss URL; a loss drops the bid. */
    public void saveWinUrl(BidResultHandler result) throws JSONException {
        BidInfo bid = bidInfo;
        if (bid != null) {
            // nurl on a win, lurl on a loss. The round's price and status code fill the URL's
            // macros.
            String url = bid.getTrackingUrl(result.isSuccessful() ? "nurl" : "lurl", bid.markup, result.price, result.statusCode);
            // When the bid has no URL of that name, no notice is sent, but the result still goes
            // on.
            if (url != null) processGETRequest(url, null);
        }
        if (result.isSuccessful()) {
            result.notifyWinner(null);
        } else {
            // A loss clears the loaded ad and drops the bid.
            completeBid();
        }
    }
}
