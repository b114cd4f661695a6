// Stand-in for the Unity Ads SDK's SCAR interstitial loader: loads a placeholder through the stand-in networks.
package ads;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adnetwork.StandIn;
import common.AdFormat;
import common.AdType;
import kotlin.Unit;
import loading.AdLoadData;
import loading.AdLoadListener;
import requests.AdRequest;

public class InterstitialLoader {
    final AdLoadData data;
    final AdFormat<AdType> errors;
    final ScarInterstitialAdHandler handler;

    public InterstitialLoader(Context context, AdRequest request, AdLoadData data, AdFormat<AdType> errors, ScarInterstitialAdHandler handler) {
        this.data = data;
        this.errors = errors;
        this.handler = handler;
    }

    public void loadAd(AdLoadListener listener) {
        StandIn.INSTANCE.post(() -> {
            Integer error = StandIn.INSTANCE.loadError(data.adUnitId);
            if (error == null) {
                listener.onAdLoaded();
                handler.onAdLoaded();
            } else {
                String message = StandIn.INSTANCE.message(error);
                errors.handleError(new AdType(data.adUnitId, message));
                handler.onAdFailedToLoad(error, message);
            }
            return Unit.INSTANCE;
        });
    }
}
