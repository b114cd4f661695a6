// Stand-in for the Yandex Mobile Ads native ad: placeholder texts and a media height.
package com.yandex.mobile.ads.nativeads

import android.view.View

class NativeAd(val title: String, val body: String, val callToAction: String, val mediaHeight: Int) {
    var boundView: View? = null
        private set

    fun bindNativeAd(view: View) {
        boundView = view
    }
}
