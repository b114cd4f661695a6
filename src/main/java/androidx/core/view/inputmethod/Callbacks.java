/*
 * Adapts many unrelated callback interfaces onto one class: each instance stores one target object
 * and an integer tag, and both are fixed by whichever constructor the caller picks. The instance
 * is then handed out as a listener, predicate, continuation or factory. Methods that serve several
 * targets (invoke, apply, both then methods, test, onComponentReady, onFailure) switch on the tag,
 * and their default branch handles the remaining target type. The other methods cast the target
 * straight to the one type they expect. No state is shared between instances, and a single
 * instance never changes its target.
 */
package androidx.core.view.inputmethod;

import analytics.EventLogger;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.ads.consent.CampaignCache;
import app.ads.consent.CampaignEligibility;
import app.ads.consent.ImpressionLogger;
import app.ads.consent.ImpressionRecorder;
import app.ads.consent.ImpressionTask;
import app.ads.consent.ListenerDispatcher;

import bridge.Connector;

import campaigns.CampaignsResponse;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.exoplayer2.l_2;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.obdetra.daily20.R;
import com.obdetra.daily20.ui.amulet_page.AmuletPageFragment;
import com.my.target.b0_2;
import com.my.target.c4_2;
import com.my.target.d2_2;
import com.my.target.d_2;
import com.my.target.e5_2;
import com.my.target.e6_2;
import com.my.target.v0_2;

import crash.CrashLogger;
import crash.NativeComponent;
import crash.NativeComponentProxy;

import deferred.Deferred;
import deferred.Provider;

import dispatch.ListenerNotification;

import events.DeferredLogger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import guard.SyncGuard;

import helpers.AmuletTextFormatter;
import helpers.ClickCounter;

import holder.ConnectorHolder;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import loader.Loader;

import metrics.DroppedEvent;

import model.BannerMessage;
import model.CardMessage;
import model.ImageOnlyMessage;
import model.InAppMessage;
import model.ModalMessage;

import navigation.FlowBinder;

import persistence.EventStore;
import persistence.StoreJob;

import proto.Campaign;

import reports.ReportResult;
import reports.ReportSender;

import seek.BinarySeeker;
import seek.TimestampReader;

import source.TaskSource;

import stream.Emitter;

import time.Clock;

import video.FrameReleaseHelper;

/**
 * A caller must only invoke the interface method that matches the constructor it used, because
 * every body casts target without checking and a mismatch throws ClassCastException at the cast.
 */
public final class Callbacks implements
        InputConnectionCompat.OnCommitContentListener,
        SupportSQLiteOpenHelper.Factory,
        SyncGuard.CriticalSection,
        EventStore.CursorFunction,
        ListenerSet.Event,
        Consumer,
        BinarySeeker.TimestampConverter,
        Loader.Callback,
        FrameReleaseHelper.DisplayHelper.Listener,
        EventLogger,
        Deferred.Handler,
        Continuation,
        Predicate,
        Action,
        OnFailureListener,
        SuccessContinuation,
        NavigationBarView.OnItemSelectedListener,
        b0_2.e_2.a_2,
        d_2.a_2,
        v0_2.a_2,
        d2_2.a_2
{
    // Selects which callback body runs for the wrapped target.
    public final int tag;
    /**
     * Holds the object that the active callback body acts on; its runtime type must be the one the
     * constructor declared, since that is the type each method casts back to.
     */
    public final Object target;


    /**
     * Tag 6 makes invoke read the metadata from the enclosing instance of this listener at call
     * time, rather than from a snapshot taken here.
     */
    public Callbacks(l_2.c_2 obj) {
        this.tag = 6;
        this.target = obj;
    }

    /**
     * Tag 1 is only read back by create, which needs the target as a Context.
     */
    public Callbacks(Context ctx) {
        this.tag = 1;
        this.target = ctx;
    }

    public Callbacks(View view) {
        this.tag = 0;
        this.target = view;
    }


    public Callbacks(CampaignCache dispatcher) {
        this.tag = 17;
        this.target = dispatcher;
    }
    public Callbacks(StoreJob manager) {
        this.tag = 2;
        this.target = manager;
    }

    /**
     * Tag 19 is the default branch of test, so any tag other than 17 reaching test is treated as a
     * campaign eligibility check.
     */
    public Callbacks(CampaignEligibility manager) {
        this.tag = 19;
        this.target = manager;
    }

    /**
     * Tag 25 is served by the default branch of onFailure.
     */
    public Callbacks(AmuletPageFragment fragment) {
        this.tag = 25;
        this.target = fragment;
    }

    public Callbacks(b0_2 view) {
        this.tag = 26;
        this.target = view;
    }

    public Callbacks(c4_2 dispatcher) {
        this.tag = 27;
        this.target = dispatcher;
    }

    public Callbacks(ImpressionRecorder detector) {
        this.tag = 18;
        this.target = detector;
    }

    public Callbacks(FirebaseRemoteConfig remoteConfig) {
        this.tag = 22;
        this.target = remoteConfig;
    }

    public Callbacks(ConfigFetchHandler.FetchResponse calls) {
        this.tag = 23;
        this.target = calls;
    }

    /**
     * Tag 4 routes apply to its grouping branch; apply fills this map in place, so the caller
     * reads results from the same map reference after the query runs.
     */
    public Callbacks(Map calls) {
        this.tag = 4;
        this.target = calls;
    }

    public Callbacks(TimestampReader mediaAd) {
        this.tag = 9;
        this.target = mediaAd;
    }

    public Callbacks(DeferredLogger dep) {
        this.tag = 12;
        this.target = dep;
    }

    public Callbacks(ReportSender obj) {
        this.tag = 14;
        this.target = obj;
    }

    public Callbacks(com.google.android.exoplayer2.offline.b_2 parser) {
        this.tag = 10;
        this.target = parser;
    }

    public Callbacks(Emitter dep) {
        this.tag = 20;
        this.target = dep;
    }

    public Callbacks(EventStore obj) {
        this.tag = 3;
        this.target = obj;
    }

    public Callbacks(e6_2 adUtils) {
        this.tag = 29;
        this.target = adUtils;
    }
    public Callbacks(FrameReleaseHelper helper) {
        this.tag = 11;
        this.target = helper;
    }

    public Callbacks(MediaMetadata obj) {
        this.tag = 5;
        this.target = obj;
    }

    /**
     * Tag 7 reaches the default branch of invoke, which treats the target as the cue list.
     */
    public Callbacks(List<Cue> dispatcher) {
        this.tag = 7;
        this.target = dispatcher;
    }

    /**
     * Tag 15 is the default branch of then(Task), which mirrors a task's outcome into this
     * completion source.
     */
    public Callbacks(TaskCompletionSource completionSource) {
        this.tag = 15;
        this.target = completionSource;
    }

    /**
     * Tag 16 is the default branch of onComponentReady.
     */
    public Callbacks(ConnectorHolder dispatcher) {
        this.tag = 16;
        this.target = dispatcher;
    }

    public Callbacks(NavController navController) {
        this.tag = 24;
        this.target = navController;
    }
    public Callbacks(NativeComponentProxy breadcrumb) {
        this.tag = 13;
        this.target = breadcrumb;
    }

    public Callbacks(e5_2.e_2 callback) {
        this.tag = 28;
        this.target = callback;
    }

    @Override
    public void accept(Object entry) {
        DrmSessionEventListener.EventDispatcher dispatcher = ((DrmSessionEventListener.EventDispatcher)entry);
        dispatcher.drmSessionManagerError((Exception) this.target);
    }

    /**
     * Passes the event straight through to the logger field of the wrapped DeferredLogger,
     * unchanged.
     */
    @Override
    public void forwardEvent(String str, Bundle bundle) {
        ((DeferredLogger)this.target).logger.forwardEvent(str, bundle);
    }


    @Override
    public void a(Context context) {
        c4_2.a((c4_2)this.target, context);
    }

    /**
     * Converts a stream time in microseconds by delegating to the wrapped reader; no arithmetic
     * happens here.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((TimestampReader)this.target).toTargetTime(timeUs);
    }

    @Override
    public void a(boolean act) {
        e6_2.a((e6_2) this.target, act);
    }

    /**
     * Builds a fresh configuration rather than forwarding the given one: only the name and
     * callback are copied, the Context comes from the target, and the database is asked to live in
     * the no-backup directory. Any other setting in the incoming configuration is dropped.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder((Context) this.target).name(configuration.name).callback(configuration.callback).noBackupDirectory(true).build());
    }

    @Override
    public void d() {
        e5_2.e_2 callback = (e5_2.e_2) this.target;
        callback.a();
    }

    /**
     * Returns whatever the wrapped job's perform yields, so the job's result passes back out
     * through the critical section unchanged.
     */
    @Override
    public Object execute() {
        StoreJob job = (StoreJob) this.target;
        return job.perform();
    }

    /**
     * Wraps the committed content in a one-item ClipData tagged as coming from the input method,
     * keeping the link URI and extras. performReceiveContent returns the part the view did not
     * consume, so this reports true only when nothing is left over; a non-null remainder yields
     * false.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(opts).build()) == null;
    }

    /**
     * Tags 5 and 6 both call onMediaMetadataChanged but take the metadata from different places.
     * Every other tag falls into the default branch and calls onCues with the target cast as a cue
     * list.
     */
    @Override
    public void invoke(Object mediaMetadataListener) {
        switch (this.tag) {
            case 5: {
                MediaMetadata metadata = (MediaMetadata) this.target;
                Player.Listener listener = (Player.Listener) mediaMetadataListener;
                listener.onMediaMetadataChanged(metadata);
                break;
            }
            case 6: {
                l_2.c_2 componentListener = ((l_2.c_2) this.target);
                Player.Listener listener = (Player.Listener) mediaMetadataListener;
                listener.onMediaMetadataChanged(componentListener.this$0.K);
                break;
            }
            default: {
                Player.Listener listener = ((Player.Listener)mediaMetadataListener);
                listener.onCues((List<Cue>)this.target);
                break;
            }
        }
    }

    /**
     * Both branches consume the cursor from its current position to the end and return null. The
     * cursor is assumed to be positioned before its first row, since moveToNext is called before
     * any row is read.
     */
    @Override
    public Object apply(Object cursor) {
        switch (this.tag) {
            // Each row supplies an int batch id in column 0 and a source string in column 1, and
            // each row is recorded as one dropped event with reason MESSAGE_TOO_OLD.
            case 3: {
                EventStore store = (EventStore)this.target;
                Cursor cursor1 = (Cursor) cursor;
                while (cursor1.moveToNext()) {
                    int batchId = cursor1.getInt(0);
                    String source = cursor1.getString(1);
                    store.recordDroppedEvents(batchId, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
                }
                return null;
            }

            // Groups rows by the long in column 0, creating the set the first time an id is seen.
            // For example, rows (7,a,b) and (7,c,d) leave one map entry, key 7, holding two
            // metadata objects built from columns 1 and 2. The id is boxed to Long, so get and put
            // use the same key type.
            default: {
                Map map = (Map) this.target;
                Cursor cursor1 = (Cursor) cursor;
                while (cursor1.moveToNext()) {
                    long id = cursor1.getLong(0);
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet();
                        map.put(id, set);
                    }
                    set.add(new EventStore.Metadata(cursor1.getString(1), cursor1.getString(2), null));
                }
                return null;
            }
        }
    }

    /**
     * Derives the vsync period from the display's refresh rate and places the release offset at 80
     * percent of it. For example, at 60 Hz, 1e9/60 is truncated to 16,666,666 ns, and the offset
     * becomes 16,666,666*80/100 = 13,333,332 ns.
     */
    public void onDisplayChanged(Display tmp) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        if (tmp != null) {
            long periodNs = (long) (1.0E9d / ((double) tmp.getRefreshRate()));
            helper.refreshPeriodNs = periodNs;
            helper.releaseOffsetNs = (periodNs * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both are marked unknown when no display is given.
            helper.refreshPeriodNs = C.TIME_UNSET;
            helper.releaseOffsetNs = C.TIME_UNSET;
        }
    }


    /**
     * Both branches store the provided component into a settable holder on the target; tag 13 also
     * emits a debug log, but only when that log level is enabled for the tag.
     */
    @Override
    public void onComponentReady(Provider provider) {
        switch (this.tag) {
            case 13: {
                NativeComponentProxy proxy = (NativeComponentProxy) this.target;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                proxy.component.set((NativeComponent)provider.get());
                break;
            }
            default: {
                ConnectorHolder dispatcher = (ConnectorHolder) this.target;
                dispatcher.connector.set((Connector) provider.get());
                break;
            }
        }
    }

    /**
     * The counter is bumped for every selection, including ids that match none of the cases. The
     * three known destinations navigate through FlowBinder, and every path returns true, so the
     * tapped item is always shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.target;
        ClickCounter.count++;
        switch (menuItem.getItemId()) {
            case R.id.astrologyFragment:
                FlowBinder.navigateTo(navController, R.id.astrologyFragment);
                return true;
            case R.id.dashboardFragment:
                FlowBinder.navigateTo(navController, R.id.dashboardFragment);
                return true;
            case R.id.settingsFragment:
                FlowBinder.navigateTo(navController, R.id.settingsFragment);
                return true;
            default:
                return true;
        }
    }

    /**
     * Both branches ignore the argument. Tag 22 waits for both the fetched and activated cache
     * reads to finish, whether they succeed or fail, and then runs the activation continuation on
     * the remote config's executor. The default branch returns an already-completed task holding
     * the wrapped fetch response.
     */
    @Override
    public Task then(Object obj) {
        switch (this.tag) {
            case 22: {
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)this.target;
                Task<ConfigContainer> firstTask = remoteConfig.fetchedConfigsCache.get();
                Task<ConfigContainer> secondTask = remoteConfig.activatedConfigsCache.get();
                return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, firstTask, secondTask));
            }
            default: {
                final ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)this.target;
                return Tasks.forResult(response);
            }
        }
    }

    /**
     * Tag 14 returns a boxed Boolean: true once the report was enqueued, even if deleting its
     * local file failed and only produced a warning, and false when the task failed.
     */
    @Override
    public Object then(Task task) {
        switch (this.tag) {
            case 14: {
                boolean enqueued;
                if (task.isSuccessful()) {
                    ReportResult result = (ReportResult) task.getResult();
                    CrashLogger logger = CrashLogger.instance;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.getReportId());
                    File reportFile = result.getFile();
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            // Copies the task's outcome into the completion source. The try variants do nothing if
            // the source is already complete. A failed task whose exception is null, such as a
            // canceled one, leaves the source untouched.
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                }
                return null;
            }
        }
    }

    @Override
    public void a() {
        b0_2.g((b0_2) this.target);
    }

    /**
     * Test messages skip the installation-id lookup and impression logging, but registered
     * listeners are notified either way. The id lookup only attaches a success listener, so the
     * impression task runs later on the logger's executor, independently of logEvent below.
     */
    @Override
    public void run() {
        ImpressionLogger logger = ((ImpressionRecorder)this.target).logger;
        InAppMessage message = ((ImpressionRecorder)this.target).message;
        if (!message.campaign.testMessage) {
            logger.installations.getId().addOnSuccessListener(logger.executor, new ImpressionTask(logger, message, 1));
            // An impression counts as a conversion only when the message carries no action; a card
            // needs both actions absent. Unknown message types log an error and stay false.
            boolean countsAsConversion = false;
            switch (message.type) {
                case CARD:
                    CardMessage card = (CardMessage) message;
                    countsAsConversion = !logger.hasAction(card.primaryAction) && !logger.hasAction(card.secondaryAction);
                    break;
                case BANNER:
                    countsAsConversion = !logger.hasAction(((BannerMessage) message).action);
                    break;
                case IMAGE_ONLY:
                    countsAsConversion = !logger.hasAction(((ImageOnlyMessage) message).action);
                    break;
                case MODAL:
                    countsAsConversion = !logger.hasAction(((ModalMessage) message).action);
                    break;
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            logger.logEvent(message, "fiam_impression", countsAsConversion);
        }



        // Each registered listener entry gets its own notification submitted to the dispatcher's
        // executor, so delivery order across listeners is up to that executor.
        ListenerDispatcher dispatcher = logger.dispatcher;
        for (ListenerDispatcher.Entry next : dispatcher.listeners.values()) {
            dispatcher.executor.execute(new ListenerNotification(next, message));
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.tag) {
            // A nonzero expiration alone decides validity: the result is true only while now is
            // before it. With expiration 0, a missing cache file yields true. Otherwise the file's
            // modification time plus one day is the cutoff. For example, lastModified 1,000 gives
            // a cutoff of 86,401,000, so now 86,400,999 passes and now 86,401,000 fails.
            case 17: {
                CampaignCache cache = (CampaignCache) this.target;
                CampaignsResponse eligibleCampaigns = (CampaignsResponse) obj;
                long expiration = eligibleCampaigns.getExpiration();
                long now = cache.clock.now();
                File file = new File(cache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                boolean stillValid = false;

                if (expiration != 0) {
                    if (now < expiration) {
                        stillValid = true;
                    }
                    return stillValid;
                } else if (!file.exists()) {
                    return true;
                } else {
                    long lastModified = file.lastModified();
                    if (now < lastModified + TimeUnit.DAYS.toMillis(1)) {
                        stillValid = true;
                    }
                    return stillValid;
                }
            }

            // In test mode every campaign passes. Otherwise only payload cases 1 and 2 are
            // considered, and both ends of the window are exclusive. For example, with start 100
            // and end 200, now 150 passes while now 100 or 200 is rejected.
            default: {
                CampaignEligibility eligibility = (CampaignEligibility) this.target;
                Campaign campaign = (Campaign) obj;
                if (!eligibility.testDevice.inTestMode) {
                    Clock clock = eligibility.clock;
                    long start;
                    long end;
                    if (campaign.getPayloadCase() == 1) {
                        start = campaign.getPrimaryPayload().getStartTime();
                        end = campaign.getPrimaryPayload().getEndTime();
                    } else if (campaign.getPayloadCase() == 2) {
                        start = campaign.getAlternatePayload().getStartTime();
                        end = campaign.getAlternatePayload().getEndTime();
                    } else {
                        return false;
                    }
                    long now = clock.now();
                    boolean inWindow = now > start && now < end;
                    if (!inWindow) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Tag 20 requires the wrapped emitter to really be a TaskSource.SourceEmitter; it reports the
     * error first and then finishes the stream, in that order.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.tag) {
            case 20: {
                Emitter emitter = (Emitter) this.target;
                TaskSource.SourceEmitter sourceEmitter = (TaskSource.SourceEmitter)emitter;
                sourceEmitter.fail(exc);
                sourceEmitter.finish();
                break;
            }

            // A null localized message is concatenated as the text "null", so the shown text is
            // then "error: null".
            default: {
                AmuletTextFormatter.showMessage((AmuletPageFragment) this.target, "error: " + exc.getLocalizedMessage());
                break;
            }
        }
    }
}
