// Stand-in for the Unity Ads SDK's SCAR rewarded loader.
package ads;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import common.AdFormat;
import common.AdType;
import loading.AdLoadData;
import requests.AdRequest;

public class RewardedLoader extends InterstitialLoader {
    public RewardedLoader(Context context, AdRequest request, AdLoadData data, AdFormat<AdType> errors, ScarRewardedAdHandler handler) {
        super(context, request, data, errors, handler);
    }
}
