package com.velvovik.internal.services

import ads.AdCallback
import com.velvovik.internal.impl.ManagerImpl
import java.lang.ref.WeakReference

/** The callback a manager provides events to, until the manager completes or is gone. */
internal class ManagerEventsHandler(manager: ManagerImpl, val callback: AdCallback) {
    /**
     * Held weakly so the handler does not keep the manager alive. getManager returns null once the
     * manager is collected.
     */
    private val manager = WeakReference(manager)

    @Volatile
    var forceComplete = false

    fun getManager(): ManagerImpl? = manager.get()
}
