// Stand-in for the Unity Ads SDK's SCAR load listener.
package loading;

public interface AdLoadListener {
    void onAdLoaded();
}
