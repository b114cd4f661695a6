// Stand-in for myTarget SDK internals: ad data loads, their result delivery and stat URLs.
package com.my.target

import android.content.Context
import adnetwork.StandIn

class AdDataRequest(val slotId: String)

class AdResult(val slotId: String)

class ResultDispatcher(val listener: Listener) {
    fun interface Listener {
        fun onResult(result: AdResult?, error: String?)
    }

    companion object {
        @JvmStatic
        fun deliverResult(dispatcher: ResultDispatcher, result: AdResult?, error: String?) = dispatcher.listener.onResult(result, error)
    }
}

/** Loads a slot's ad data and hands the result to its dispatcher. */
class AdDataLoader(val dispatcher: ResultDispatcher) {
    companion object {
        @JvmStatic
        fun loadData(loader: AdDataLoader, request: AdDataRequest, context: Context) {
            val error = StandIn.loadError(request.slotId)
            ResultDispatcher.deliverResult(loader.dispatcher, if (error == null) AdResult(request.slotId) else null, error?.let(StandIn::message))
        }
    }
}

/** Keeps the stat URLs it was asked to send. */
class StatTracker {
    val sent = mutableListOf<String>()

    companion object {
        @JvmStatic
        fun sendStat(tracker: StatTracker, url: String, context: Context) {
            tracker.sent += url
        }
    }
}
