/*
 * Packs a deferred callback into a Runnable: each constructor stores a type code plus three
 * arguments (target, firstArg, secondArg), and run() switches on that code to cast them back and
 * hand them to the matching dispatcher, listener, loader or bidder. The type code alone tells
 * run() how to read the three Object fields, so constructor and case must agree on both number and
 * argument order. Instances hold only final fields, so one can be built on one thread and posted
 * to a handler or executor. The callee then runs on whatever thread executes run(). A code with no
 * case makes run() return without doing anything.
 */
package com.applovin.exoplayer2.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.AdCallbackDispatcher;
import com.chartboost.sdk.impl.OffsetLimits;
import com.chartboost.sdk.impl.RequestParams;
import com.chartboost.sdk.impl.ResponseData;
import com.velvovik.adapters.adcolony.AdColonyBidder;
import com.velvovik.adapters.admob.AdMobBannerAdapter;
import com.velvovik.adapters.inmobi.InMobiBidder;
import com.velvovik.adapters.inmobi.InMobiErrors;
import com.velvovik.adapters.mintegral.MintegralBidder;
import com.velvovik.adapters.yandex.YandexNativeAd;
import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.consent.ConsentFormLoader;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.bidding.BiddingBase;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.ironsource.adapters.pangle.BannerAdHandler;
import com.ironsource.adapters.pangle.InterstitialAdHandler;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.RewardedAdHandler;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBridgeIds;
import com.my.target.AdDataLoader;
import com.my.target.AdDataRequest;
import com.my.target.AdResult;
import com.my.target.ResultDispatcher;
import com.my.target.StatTracker;
import com.yandex.mobile.ads.nativeads.NativeAd;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.android.ump.ConsentForm;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import display.ListenerRegistry;
import errors.ErrorMapper;
import ads.AdSize;
import com.google.android.exoplayer2.source.MediaLoadData;
import model.InAppMessage;
import model.MessageAction;
import kotlin.jvm.internal.Intrinsics;
import service.IntentHandlerService;
import tasks.ResultForwarder;
import tasks.TaskUtils;
import kotlin.text.StringsKt;

/**
 * Runnable that performs one of several deferred callbacks, selected by {@link #type}.
 */
public final class ActionRunnable
implements Runnable {

    /**
     * Typed as Object so one class can carry every callback shape; the constructor that set type
     * fixes their runtime classes, which is what lets the casts in run() succeed.
     */
    public final Object firstArg, secondArg, target;
    /**
     * Each constructor writes a different code, and they are not in constructor order, so match a
     * constructor to its case in run() by number rather than by position.
     */
    public final int type;

    /**
     * Type 5: run() hands the three values, in this order, to the static
     * OffsetLimits.handleResponse helper.
     */
    public ActionRunnable(OffsetLimits offsetLimits, RequestParams requestParams, ResponseData responseData) {
        this.type = 5;
        this.target = offsetLimits;
        this.firstArg = requestParams;
        this.secondArg = responseData;
    }

    /**
     * Type 4: run() passes callback, ad and error text to AdCallbackDispatcher.dispatchCallback.
     */
    public ActionRunnable(AdCallback adCallback, Ad ad, String errorDescription) {
        this.type = 4;
        this.target = adCallback;
        this.firstArg = ad;
        this.secondArg = errorDescription;
    }

    /**
     * Type 10: the activity is kept so run() can check it still matches the loader's current
     * request before delivering the form.
     */
    public ActionRunnable(Activity activity, ConsentFormLoader consentLoader, ConsentForm consentForm) {
        this.type = 10;
        this.target = activity;
        this.firstArg = consentLoader;
        this.secondArg = consentForm;
    }

    /**
     * Type 2, chosen over type 15 because the dispatcher and listener types are the com.applovin
     * ones; run() goes through a static helper on that dispatcher class.
     */
    public ActionRunnable(com.applovin.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher, com.applovin.exoplayer2.source.MediaSourceEventListener listener, com.applovin.exoplayer2.source.MediaLoadData mediaLoadData) {
        this.type = 2;
        this.target = dispatcher;
        this.firstArg = listener;
        this.secondArg = mediaLoadData;
    }

    /**
     * Type 0, the com.applovin audio variant; the com.google audio dispatcher with the same shape
     * selects type 13 instead.
     */
    public ActionRunnable(AudioRendererEventListener.EventDispatcher dispatcher, com.applovin.exoplayer2.Format format, com.applovin.exoplayer2.decoder.DecoderReuseEvaluation evaluation) {
        this.type = 0;
        this.target = dispatcher;
        this.firstArg = format;
        this.secondArg = evaluation;
    }

    /**
     * Type 1, the com.applovin DRM variant; run() uses a static notifyDrmSessionManagerError
     * helper rather than calling the listener directly as type 14 does.
     */
    public ActionRunnable(com.applovin.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.applovin.exoplayer2.drm.DrmSessionEventListener listener, Exception exception) {
        this.type = 1;
        this.target = dispatcher;
        this.firstArg = listener;
        this.secondArg = exception;
    }

    /**
     * Type 3, the com.applovin video variant; the com.google video dispatcher selects type 17.
     */
    public ActionRunnable(com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher, com.applovin.exoplayer2.Format format, com.applovin.exoplayer2.decoder.DecoderReuseEvaluation evaluation) {
        this.type = 3;
        this.target = dispatcher;
        this.firstArg = format;
        this.secondArg = evaluation;
    }

    /**
     * Type 6: run() starts the bid request and turns any Throwable it raises into a request
     * failure on the bidder.
     */
    public ActionRunnable(AdColonyBidder adColonyBidder, BidRequestBuilder bidRequestBuilder, String bidData) {
        this.type = 6;
        this.target = adColonyBidder;
        this.firstArg = bidRequestBuilder;
        this.secondArg = bidData;
    }

    /**
     * Type 7: a non-null adMetaInfo is read as a successful bid; a null one makes run() report the
     * status as an error.
     */
    public ActionRunnable(InMobiBidder inMobiBidder, AdMetaInfo adMetaInfo, InMobiAdRequestStatus status) {
        this.type = 7;
        this.target = inMobiBidder;
        this.firstArg = adMetaInfo;
        this.secondArg = status;
    }

    /**
     * Type 8: either argument may carry the outcome; run() treats a null bid response as an error
     * described by errorText.
     */
    public ActionRunnable(MintegralBidder mintegralBidder, BidResponsed bidResponsed, String errorText) {
        this.type = 8;
        this.target = mintegralBidder;
        this.firstArg = bidResponsed;
        this.secondArg = errorText;
    }

    /**
     * Type 27: run() passes the value and context to the static StatTracker.sendStat helper.
     */
    public ActionRunnable(StatTracker statTracker, String value, Context context) {
        this.type = 27;
        this.target = statTracker;
        this.firstArg = value;
        this.secondArg = context;
    }

    /**
     * Type 28: run() passes request and context to the static AdDataLoader.loadData helper.
     */
    public ActionRunnable(AdDataLoader adDataLoader, AdDataRequest adDataRequest, Context context) {
        this.type = 28;
        this.target = adDataLoader;
        this.firstArg = adDataRequest;
        this.secondArg = context;
    }

    /**
     * Type 29: run() passes result and string to the static ResultDispatcher.deliverResult helper.
     */
    public ActionRunnable(ResultDispatcher resultDispatcher, AdResult adResult, String value) {
        this.type = 29;
        this.target = resultDispatcher;
        this.firstArg = adResult;
        this.secondArg = value;
    }

    /**
     * Type 9: run() wraps the native ad, checks it fits the adapter's slot height and only then
     * builds and stores the view.
     */
    public ActionRunnable(NativeAd nativeAd, Context context, AdMobBannerAdapter adMobBannerAdapter) {
        this.type = 9;
        this.target = nativeAd;
        this.firstArg = context;
        this.secondArg = adMobBannerAdapter;
    }

    /**
     * Type 19: run() invokes the entry's listener with the message and the clicked action.
     */
    public ActionRunnable(ListenerRegistry.ClickListenerEntry clickEntry, InAppMessage message, MessageAction action) {
        this.type = 19;
        this.target = clickEntry;
        this.firstArg = message;
        this.secondArg = action;
    }

    /**
     * Type 20: run() invokes the entry's listener with the message and the error reason.
     */
    public ActionRunnable(ListenerRegistry.ErrorListenerEntry errorEntry, InAppMessage message, com.google.firebase.inappmessaging.InAppMessagingDisplayCallbacks.ErrorReason errorReason) {
        this.type = 20;
        this.target = errorEntry;
        this.firstArg = message;
        this.secondArg = errorReason;
    }

    /**
     * Type 11: the builder itself is stored, not a built list, so build() runs only when run()
     * executes.
     */
    public ActionRunnable(AnalyticsCollector analyticsCollector, ImmutableList.Builder builder, MediaSource.MediaPeriodId mediaPeriodId) {
        this.type = 11;
        this.target = analyticsCollector;
        this.firstArg = builder;
        this.secondArg = mediaPeriodId;
    }

    /**
     * Type 12: the pair must hold the window index as first and the media period id as second,
     * because run() unpacks it that way.
     */
    public ActionRunnable(DrmSessionEventListener eventListener, Pair pair, Exception exception) {
        this.type = 12;
        this.target = eventListener;
        this.firstArg = pair;
        this.secondArg = exception;
    }

    /**
     * Type 13, the com.google audio variant; run() calls the dispatcher's inputFormatChanged
     * method directly.
     */
    public ActionRunnable(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.Format format, DecoderReuseEvaluation evaluation) {
        this.type = 13;
        this.target = dispatcher;
        this.firstArg = format;
        this.secondArg = evaluation;
    }

    /**
     * Type 14: run() calls the listener directly, taking window index and period id from the
     * dispatcher.
     */
    public ActionRunnable(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.drm.DrmSessionEventListener listener, Exception exception) {
        this.type = 14;
        this.target = dispatcher;
        this.firstArg = listener;
        this.secondArg = exception;
    }

    /**
     * Type 15: run() calls the listener directly, taking window index and period id from the
     * dispatcher.
     */
    public ActionRunnable(com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.source.MediaSourceEventListener listener, MediaLoadData mediaLoadData) {
        this.type = 15;
        this.target = dispatcher;
        this.firstArg = listener;
        this.secondArg = mediaLoadData;
    }

    /**
     * Type 17, the com.google video variant; run() calls the dispatcher's inputFormatChanged
     * method directly.
     */
    public ActionRunnable(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.Format format, DecoderReuseEvaluation evaluation) {
        this.type = 17;
        this.target = dispatcher;
        this.firstArg = format;
        this.secondArg = evaluation;
    }

    /**
     * Type 21: the completion source is completed with null after the intent is handled, whether
     * handling returns or throws.
     */
    public ActionRunnable(IntentHandlerService intentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.type = 21;
        this.target = intentService;
        this.firstArg = intent;
        this.secondArg = taskCompletionSource;
    }

    /**
     * Type 22: run() calls biConsumer.accept(key, configContainer).
     */
    public ActionRunnable(BiConsumer biConsumer, String key, ConfigContainer configContainer) {
        this.type = 22;
        this.target = biConsumer;
        this.firstArg = key;
        this.secondArg = configContainer;
    }

    /**
     * Type 23: the placement id is stored as target, so run() reads it from there for the rewarded
     * load.
     */
    public ActionRunnable(String placementId, PAGRewardedRequest rewardedRequest, RewardedAdHandler rewardedAdHandler) {
        this.type = 23;
        this.target = placementId;
        this.firstArg = rewardedRequest;
        this.secondArg = rewardedAdHandler;
    }

    /**
     * Type 24: the placement id is stored as target, so run() reads it from there for the banner
     * load.
     */
    public ActionRunnable(String placementId, PAGBannerRequest bannerRequest, BannerAdHandler bannerAdHandler) {
        this.type = 24;
        this.target = placementId;
        this.firstArg = bannerRequest;
        this.secondArg = bannerAdHandler;
    }

    /**
     * Type 25: run() passes context, config and adapter to the static PangleAdapter.initSdk
     * helper.
     */
    public ActionRunnable(Context context, PAGConfig config, PangleAdapter pangleAdapter) {
        this.type = 25;
        this.target = context;
        this.firstArg = config;
        this.secondArg = pangleAdapter;
    }

    /**
     * Type 26: the placement id is stored as target, so run() reads it from there for the
     * interstitial load.
     */
    public ActionRunnable(String placementId, PAGInterstitialRequest interstitialRequest, InterstitialAdHandler interstitialAdHandler) {
        this.type = 26;
        this.target = placementId;
        this.firstArg = interstitialRequest;
        this.secondArg = interstitialAdHandler;
    }

    /**
     * Type 18: the callable must return a Task, whose outcome is later forwarded to the completion
     * source on the given executor.
     */
    public ActionRunnable(Callable callable, Executor executor, TaskCompletionSource taskCompletionSource) {
        this.type = 18;
        this.target = callable;
        this.firstArg = executor;
        this.secondArg = taskCompletionSource;
    }

    /**
     * Casts the fields per type and calls the callee on the current thread. Cases 6 and 18 catch
     * failures and report them instead, and case 21 completes its source before its exception
     * escapes; in every other case callee exceptions leave run() unhandled.
     */
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                return;
            }
            case 29: {
                ResultDispatcher.deliverResult((ResultDispatcher)this.target, (AdResult)this.firstArg, (String)this.secondArg);
                return;
            }
            case 28: {
                AdDataLoader.loadData((AdDataLoader)this.target, (AdDataRequest)this.firstArg, (Context)this.secondArg);
                return;
            }
            case 27: {
                StatTracker.sendStat((StatTracker)this.target, (String)this.firstArg, (Context)this.secondArg);
                return;
            }
            case 26: {
                PangleAdapter.loadInterstitial((String)this.target, (PAGInterstitialRequest)this.firstArg, (InterstitialAdHandler)this.secondArg);
                return;
            }
            case 25: {
                PangleAdapter.initSdk((Context)this.target, (PAGConfig)this.firstArg, (PangleAdapter)this.secondArg);
                return;
            }
            case 24: {
                PangleAdapter.loadBanner((String)this.target, (PAGBannerRequest)this.firstArg, (BannerAdHandler)this.secondArg);
                return;
            }
            case 23: {
                PangleAdapter.loadRewarded((String)this.target, (PAGRewardedRequest)this.firstArg, (RewardedAdHandler)this.secondArg);
                return;
            }
            // The String and ConfigContainer casts rely on the type-22 constructor; no null check
            // is made before accept.
            case 22: {
                ((BiConsumer)this.target).accept((String)this.firstArg, (ConfigContainer)this.secondArg);
                return;
            }
            case 21: {
                IntentHandlerService intentService = (IntentHandlerService)this.target;
                Intent intent = (Intent)this.firstArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.secondArg;
                // A null service fails here, before the try, so the completion source is never set
                // in that path.
                Objects.requireNonNull(intentService);
                try {
                    intentService.handleIntent(intent);
                }
                finally {
                    // Runs even when handleIntent throws, so anyone waiting on the task is
                    // released; the exception then propagates out of run().
                    taskCompletionSource.setResult(null);
                }
                break;
            }
            case 20: {
                ListenerRegistry.ErrorListenerEntry errorEntry = (ListenerRegistry.ErrorListenerEntry)this.target;
                InAppMessage message = (InAppMessage)this.firstArg;
                final com.google.firebase.inappmessaging.InAppMessagingDisplayCallbacks.ErrorReason errorReason = (com.google.firebase.inappmessaging.InAppMessagingDisplayCallbacks.ErrorReason)this.secondArg;
                // Fails fast with NullPointerException on a null entry, before the listener is
                // looked up.
                Objects.requireNonNull(errorEntry);
                errorEntry.getListener().invoke(message, errorReason);
                return;
            }
            case 19: {
                ListenerRegistry.ClickListenerEntry clickEntry = (ListenerRegistry.ClickListenerEntry)this.target;
                InAppMessage message = (InAppMessage)this.firstArg;
                MessageAction action = (MessageAction)this.secondArg;
                // Same null guard as the error entry: the listener is only reached through a
                // non-null entry.
                Objects.requireNonNull(clickEntry);
                clickEntry.getListener().invoke(message, action);
                return;
            }
            case 18: {
                Callable callable = (Callable)this.target;
                Executor executor = (Executor)this.firstArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.secondArg;
                ExecutorService executorService = TaskUtils.TASK_EXECUTOR;
                try {
                    // A failing call(), a result that is not a Task or a null Task (which fails on
                    // continueWith) all land in the catch below, so the source always gets either
                    // the forwarded result or an exception.
                    Task task = (Task)callable.call();
                    // The forwarder is built with the same completion source and the argument 1,
                    // and continueWith schedules it on the caller-supplied executor rather than
                    // the thread running run().
                    task.continueWith(executor, new ResultForwarder(taskCompletionSource, 1));
                    break;
                }
                catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                break;
            }
            case 17: {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher)this.target;
                com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format)this.firstArg;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.secondArg;
                // Both the one-argument and the two-argument callbacks are called, in that order,
                // for every format change, on the dispatcher's handler.
                dispatcher.inputFormatChanged(format, evaluation);
                break;
            }
            case 16: {
                Object prepareListener = this.target;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId)this.firstArg;
                IOException error = (IOException)this.secondArg;
                Objects.requireNonNull(prepareListener);
                throw null;
            }
            case 15: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher)this.target;
                com.google.android.exoplayer2.source.MediaSourceEventListener listener = (com.google.android.exoplayer2.source.MediaSourceEventListener)this.firstArg;
                MediaLoadData mediaLoadData = (MediaLoadData)this.secondArg;
                // windowIndex and mediaPeriodId are read from the dispatcher when run() executes,
                // not when the runnable was built.
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
                break;
            }
            case 14: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)this.target;
                com.google.android.exoplayer2.drm.DrmSessionEventListener listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener)this.firstArg;
                Exception exception = (Exception)this.secondArg;
                // As in case 15, window index and period id come from the dispatcher at run time;
                // only the exception was captured.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception);
                break;
            }
            case 13: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher)this.target;
                com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format)this.firstArg;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.secondArg;
                // The dispatcher calls its listener's one-argument and two-argument callbacks on
                // its own handler.
                dispatcher.inputFormatChanged(format, evaluation);
                break;
            }
            case 12: {
                DrmSessionEventListener eventListener = (DrmSessionEventListener)this.target;
                Pair pair = (Pair)this.firstArg;
                Exception exception = (Exception)this.secondArg;
                // The casts assume a Pair of (Integer, MediaPeriodId); a pair in any other layout
                // fails here with ClassCastException.
                eventListener.onDrmSessionManagerError((Integer)pair.first, (MediaSource.MediaPeriodId)pair.second, exception);
                break;
            }
            case 11: {
                AnalyticsCollector analyticsCollector = (AnalyticsCollector)this.target;
                ImmutableList.Builder builder = (ImmutableList.Builder)this.firstArg;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId)this.secondArg;
                // Elements added to the builder after construction but before this line are
                // included, since the list is built only now.
                analyticsCollector.updateMediaPeriodQueueInfo(builder.build(), mediaPeriodId);
                break;
            }
            case 10: {
                Activity activity = (Activity)this.target;
                ConsentFormLoader consentLoader = (ConsentFormLoader)this.firstArg;
                ConsentForm consentForm = (ConsentForm)this.secondArg;
                // Intrinsics.areEqual is null-safe; if the loader's request now names a different
                // activity, the form is dropped and no callback fires.
                if (Intrinsics.areEqual(activity, consentLoader.request.activity)) {
                    consentLoader.onConsentFormLoadSuccess(consentForm);
                    break;
                }
                break;
            }
            case 9: {
                NativeAd nativeAd = (NativeAd)this.target;
                Context context = (Context)this.firstArg;
                AdMobBannerAdapter adMobBannerAdapter = (AdMobBannerAdapter)this.secondArg;
                MediationNativeAd mediationAd = new YandexNativeAd(nativeAd, context);
                // Strictly greater fails: a required height of 300 in a 250 slot fails, while 250
                // in a 250 slot is accepted.
                int requiredHeight = mediationAd.requiredHeight;
                AdSize adSize = adMobBannerAdapter.adSize;
                if (requiredHeight > adSize.height) {
                    // Reports failure with the fixed message and the values 0 and 10000, without
                    // creating a view.
                    adMobBannerAdapter.onAdFailed("An ad has been loaded that does not meet the requirements for display", 0, 10000);
                    break;
                }
                adMobBannerAdapter.setAdView(mediationAd.createAdView(adMobBannerAdapter, adSize));
                // nativeAd is recorded only when a view was actually created; with a null view the
                // adapter keeps its previous nativeAd.
                if (adMobBannerAdapter.getAdView() == null) break;
                adMobBannerAdapter.nativeAd = mediationAd;
                break;
            }
            case 8: {
                MintegralBidder mintegralBidder = (MintegralBidder)this.target;
                BidResponsed bidResponsed = (BidResponsed)this.firstArg;
                String errorText = (String)this.secondArg;
                // A null response means the request produced no bid, so the error text is mapped
                // to an error and nothing else runs.
                if (bidResponsed == null) {
                    mintegralBidder.onRequestError(ErrorMapper.fromMessage(errorText));
                    break;
                }
                String detail = bidResponsed.getPrice();
                // Throws NullPointerException if the response returns a null price, before any
                // parsing.
                Intrinsics.checkNotNullExpressionValue(detail, "response.price");
                // Parses the price text: "1.25" gives 1.25, while "" or "abc" give null and take
                // the failure branch.
                Double price = StringsKt.toDoubleOrNull(detail);
                if (price == null) {
                    // An unparsable price sends a loss notice with the not-highest-price code,
                    // then reports the failure with the raw price text.
                    bidResponsed.sendLossNotice((Context)mintegralBidder.context, BidLossCode.bidPriceNotHighest());
                    detail = "Price is empty or not Double: " + bidResponsed.getPrice();
                    mintegralBidder.onRequestFailed(detail);
                    break;
                }
                String bidToken = bidResponsed.getBidToken();
                // A usable bid needs a parsed price and a non-null bid token; the token is applied
                // to the bidder's ids before the result is built.
                if (bidToken != null) {
                    ((MBridgeIds)mintegralBidder.bidIds).setBidToken(bidToken);
                    String bidId = bidResponsed.getBidId();
                    // bidId and currency are checked non-null; a null from either throws here,
                    // after the token was already set.
                    Intrinsics.checkNotNullExpressionValue(bidId, "response.bidId");
                    String currency = bidResponsed.getCur();
                    Intrinsics.checkNotNullExpressionValue(currency, "response.cur");
                    mintegralBidder.bidResult = new BidResult(null, null, bidId, currency, price, bidToken, 3);
                    mintegralBidder.bidResponse = bidResponsed;
                    // completeRequest runs before notifyLoaded, so listeners notified of the load
                    // see the request already completed and bidResult and bidResponse already set.
                    mintegralBidder.completeRequest();
                    mintegralBidder.notifyLoaded();
                    break;
                }
                // A token-less response with a valid price, for example 1.25, is still declined: a
                // loss notice is sent and the failure reads "AdMarkup is empty with price: 1.25".
                bidResponsed.sendLossNotice((Context)mintegralBidder.context, BidLossCode.bidPriceNotHighest());
                detail = "AdMarkup is empty with price: " + price;
                mintegralBidder.onRequestFailed(detail);
                break;
            }
            case 7: {
                BiddingBase bidder = (InMobiBidder)this.target;
                AdMetaInfo adMetaInfo = (AdMetaInfo)this.firstArg;
                InMobiAdRequestStatus inMobiAdRequestStatus = (InMobiAdRequestStatus)this.secondArg;
                if (adMetaInfo != null) {
                    // optString falls back to the given default when the bid JSON has no
                    // adSourceName key.
                    String sourceName = adMetaInfo.getBidInfo().optString("adSourceName", "InMobi");
                    Intrinsics.checkNotNullExpressionValue(sourceName, "jsonBid.optString(\"adSou\u2026eName\", AdNetwork.INMOBI)");
                    bidder.sourceName = sourceName;
                    double bid = adMetaInfo.getBid();
                    bidder.bidResult = new BidResult(bid);
                    // As in the Mintegral case, the request is completed before listeners are
                    // notified of the load.
                    bidder.completeRequest();
                    bidder.notifyLoaded();
                    break;
                }
                // A null adMetaInfo is treated as failure, and the request status is turned into
                // the bidder's error.
                bidder.onRequestError(InMobiErrors.toError(inMobiAdRequestStatus));
                break;
            }
            case 6: {
                AdColonyBidder adColonyBidder = (AdColonyBidder)this.target;
                BidRequestBuilder bidRequestBuilder = (BidRequestBuilder)this.firstArg;
                String bidData = (String)this.secondArg;
                try {
                    adColonyBidder.requestBid(bidRequestBuilder, bidData);
                    break;
                }
                catch (Throwable throwable) {
                    String localizedMessage = throwable.getLocalizedMessage();
                    if (localizedMessage == null) {
                        // Fallback when the throwable carries no localized message, so
                        // onRequestFailed never receives null.
                        localizedMessage = "Request failed";
                    }
                    adColonyBidder.onRequestFailed(localizedMessage);
                }
                break;
            }
            case 5: {
                OffsetLimits.handleResponse((OffsetLimits)this.target, (RequestParams)this.firstArg, (ResponseData)this.secondArg);
                break;
            }
            case 4: {
                AdCallbackDispatcher.dispatchCallback((AdCallback)this.target, (Ad)this.firstArg, (String)this.secondArg);
                break;
            }
            case 3: {
                // Cases 0 to 3 delegate to static helpers on the com.applovin dispatcher classes,
                // passing the dispatcher as the first argument.
                com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher.notifyInputFormatChanged((com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher)this.target, (com.applovin.exoplayer2.Format)this.firstArg, (com.applovin.exoplayer2.decoder.DecoderReuseEvaluation)this.secondArg);
                break;
            }
            case 2: {
                com.applovin.exoplayer2.source.MediaSourceEventListener.EventDispatcher.notifyDownstreamFormatChanged((com.applovin.exoplayer2.source.MediaSourceEventListener.EventDispatcher)this.target, (com.applovin.exoplayer2.source.MediaSourceEventListener)this.firstArg, (com.applovin.exoplayer2.source.MediaLoadData)this.secondArg);
                break;
            }
            case 1: {
                com.applovin.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.notifyDrmSessionManagerError((com.applovin.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)this.target, (com.applovin.exoplayer2.drm.DrmSessionEventListener)this.firstArg, (Exception)this.secondArg);
                break;
            }
            case 0: {
                AudioRendererEventListener.EventDispatcher.notifyInputFormatChanged((AudioRendererEventListener.EventDispatcher)this.target, (com.applovin.exoplayer2.Format)this.firstArg, (com.applovin.exoplayer2.decoder.DecoderReuseEvaluation)this.secondArg);
            }
        }
    }
}
