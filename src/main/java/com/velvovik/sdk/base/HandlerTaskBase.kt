/*
 * Runs invoke() only while the task is active, and deactivates it once invoke() returns false.
 * cancel() clears the flag and removes messages posted with this task as their token.
 */
package com.velvovik.sdk.base

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class HandlerTaskBase : () -> Boolean, HandlerTask {

    private var handler: Handler? = null
    private val active = AtomicBoolean(true)

    final override fun cancel() {
        // getAndSet ensures only the first cancel removes callbacks.
        if (active.getAndSet(false))
            handler?.removeCallbacksAndMessages(this)
    }

    // The task stays active only while invoke() returns true.
    override fun run() {
        if (active.get() && !invoke()) {
            active.set(false)
        }
    }

    final override fun attachHandler(newHandler: Handler) {
        handler = newHandler
        active.set(true)
    }
}
