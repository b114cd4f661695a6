// Stand-in for the Unity Ads SDK's SCAR load error.
package common;

public final class AdType {
    public final String adUnitId, message;

    public AdType(String adUnitId, String message) {
        this.adUnitId = adUnitId;
        this.message = message;
    }
}
