/*
 * Loads interstitial and rewarded ads and records each loader whose load succeeds. The constructor
 * builds one AdRequest from the ad unit id and hands it to the inherited cache. Each load call
 * wraps a format-specific loader around that same request in a task and passes the task to
 * TaskRunner. When the task runs, it starts the load with its own listener, whose onAdLoaded puts
 * the loader into the inherited loaders collection under the ad unit id from the AdLoadData.
 */
package scar.cache;

import android.content.Context;

import common.AdFormat;
import common.AdType;
import common.BaseAdLoader;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import builders.AdRequestBuilder;

import loading.AdLoadData;
import loading.AdLoadListener;

import requests.AdRequest;

import ads.InterstitialLoader;
import ads.RewardedLoader;

import caching.AdCache;

import util.TaskRunner;

public class ScarAdLoader extends BaseAdLoader {

    /**
     * Built once in the constructor and shared by the cache and by every loader this instance
     * creates; reassigning it changes only loaders created afterwards.
     */
    public AdRequest adRequest;

    public ScarAdLoader(AdFormat<AdType> adFormat, String adUnitId) {
        super(adFormat);
        AdRequestBuilder builder = new AdRequestBuilder(adUnitId);
        adRequest = new AdRequest(builder);
        // cache is inherited from BaseAdLoader and takes the same request object, so adRequest
        // must be assigned before this line.
        cache = new AdCache(adRequest);
    }

    @Override
    public void loadInterstitialAd(Context context, AdLoadData adLoadData, ScarInterstitialAdHandler adHandler) {
        // The loader gets both the inherited listener and the caller's handler; the task below
        // adds a second, task-specific listener when it calls loadAd.
        InterstitialLoader loader = new InterstitialLoader(context, adRequest, adLoadData, listener, adHandler);
        Runnable loadTask = new InterstitialLoadTask(this, loader, adLoadData);
        // Whether the load runs now or later is up to TaskRunner, so code after this call must not
        // assume the ad is loaded.
        TaskRunner.execute(loadTask);
    }

    @Override
    public void loadRewardedAd(Context context, AdLoadData adLoadData, ScarRewardedAdHandler adHandler) {
        RewardedLoader loader = new RewardedLoader(context, adRequest, adLoadData, listener, adHandler);
        Runnable loadTask = new RewardedLoadTask(this, loader, adLoadData);
        TaskRunner.execute(loadTask);
    }

    /**
     * A static nested class, so it reaches the outer loader only through the adLoader field passed
     * in, not through an implicit outer reference.
     */
    private static class InterstitialLoadTask implements Runnable {

        final ScarAdLoader adLoader;
        final InterstitialLoader loader;
        final AdLoadData adLoadData;

        InterstitialLoadTask(final ScarAdLoader adLoader,
                             final InterstitialLoader loader, final AdLoadData adLoadData) {
            this.adLoader = adLoader;
            this.loader = loader;
            this.adLoadData = adLoadData;
        }

        @Override
        public void run() {
            loader.loadAd(new InterstitialLoadListener(this));
        }

        private static class InterstitialLoadListener implements AdLoadListener {
            final InterstitialLoadTask task;

            private InterstitialLoadListener(final InterstitialLoadTask task) {
                this.task = task;
            }

            @Override
            public void onAdLoaded() {
                // The key is the ad unit id from adLoadData, not the one given to the constructor.
                // Only onAdLoaded is overridden here, so only a load reported through it records
                // the loader.
                task.adLoader.loaders.put(task.adLoadData.adUnitId, task.loader);
            }
        }
    }

    /**
     * Same flow as InterstitialLoadTask, except that the loader stored in loaders on success is a
     * RewardedLoader.
     */
    private static class RewardedLoadTask implements Runnable {

        final ScarAdLoader adLoader;
        final RewardedLoader loader;
        final AdLoadData adLoadData;

        RewardedLoadTask(final ScarAdLoader adLoader,
                         final RewardedLoader loader, final AdLoadData adLoadData) {
            this.adLoader = adLoader;
            this.loader = loader;
            this.adLoadData = adLoadData;
        }

        @Override
        public void run() {
            loader.loadAd(new RewardedLoadListener(this));
        }

        private static class RewardedLoadListener implements AdLoadListener {
            final RewardedLoadTask task;

            private RewardedLoadListener(final RewardedLoadTask task) {
                this.task = task;
            }

            @Override
            public void onAdLoaded() {
                task.adLoader.loaders.put(task.adLoadData.adUnitId, task.loader);
            }
        }
    }
}
