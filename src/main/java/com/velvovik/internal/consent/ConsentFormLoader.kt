package com.velvovik.internal.consent

import ads.ConsentHost
import com.google.android.ump.ConsentForm

/** Shows the consent form loaded for the request's activity; its dismissal ends the flow. */
class ConsentFormLoader(@JvmField val request: ConsentHost) {
    fun onConsentFormLoadSuccess(form: ConsentForm) {
        // Without an activity the form is not shown, and the listener is never told that the flow
        // finished.
        val activity = request.activity ?: return
        form.show(activity) { request.listener?.onConsentFlowFinished() }
    }
}
