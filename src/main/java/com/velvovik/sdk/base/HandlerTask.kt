/*
 * Declares a runnable task that can be cancelled and bound to a Handler.
 */
package com.velvovik.sdk.base

import android.os.Handler

interface HandlerTask : Runnable {
    fun cancel()

    fun attachHandler(newHandler: Handler)
}
