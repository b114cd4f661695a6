// Stand-in for the Unity Ads SDK's base of its SCAR (Google ads) loaders.
package common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import caching.AdCache;
import loading.AdLoadData;

public abstract class BaseAdLoader {
    protected AdCache cache;
    /** Told of each load that fails. */
    protected final AdFormat<AdType> listener;
    /** The loaders whose ads loaded, by ad unit id. */
    public final Map<String, Object> loaders = new ConcurrentHashMap<>();

    public BaseAdLoader(AdFormat<AdType> listener) {
        this.listener = listener;
    }

    public abstract void loadInterstitialAd(Context context, AdLoadData adLoadData, ScarInterstitialAdHandler adHandler);

    public abstract void loadRewardedAd(Context context, AdLoadData adLoadData, ScarRewardedAdHandler adHandler);
}
