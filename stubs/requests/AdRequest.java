// Stand-in for the Google ads request that Unity's SCAR loaders send.
package requests;

import builders.AdRequestBuilder;

public final class AdRequest {
    public final String adUnitId;

    public AdRequest(AdRequestBuilder builder) {
        this.adUnitId = builder.adUnitId;
    }
}
