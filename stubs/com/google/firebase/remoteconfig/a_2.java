// Stand-in for Firebase Remote Config (an obfuscated name): its executor and its fetched and activated config caches.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.concurrent.Executor;

public class a_2 {
    public final Executor c;
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();

    public a_2(Executor executor) {
        this.c = executor;
    }
}
