// Stand-in for the AppLovin SDK's generated R: its colorPrimary attribute is the app's merged one.
package com.applovin.sdk;

public final class R {
    public static final class attr {
        public static final int colorPrimary = androidx.appcompat.R.attr.colorPrimary;
    }
}
