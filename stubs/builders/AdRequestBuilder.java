// Stand-in for the Google ads request builder that Unity's SCAR loaders use.
package builders;

public final class AdRequestBuilder {
    public final String adUnitId;

    public AdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
