// Stand-in for the cache of Unity's SCAR loaders, kept per request.
package caching;

import requests.AdRequest;

public final class AdCache {
    public final AdRequest request;

    public AdCache(AdRequest request) {
        this.request = request;
    }
}
