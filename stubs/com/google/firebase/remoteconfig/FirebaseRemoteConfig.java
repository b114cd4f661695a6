// Stand-in for Firebase Remote Config its executor and its fetched and activated config caches.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    public FirebaseRemoteConfig(Executor executor) {
        this.executor = executor;
    }
}
