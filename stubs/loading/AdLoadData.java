// Stand-in for the Unity Ads SDK's SCAR load data.
package loading;

public final class AdLoadData {
    public final String adUnitId;

    public AdLoadData(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
