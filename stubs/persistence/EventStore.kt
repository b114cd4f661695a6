// Stand-in for Google datatransport's event store: dropped events are counted by source and reason.
package persistence

import metrics.DroppedEvent

class EventStore {
    val dropped = mutableMapOf<String, Int>()

    fun recordDroppedEvents(count: Int, reason: DroppedEvent.Reason, source: String) {
        dropped.merge("$source:$reason", count, Int::plus)
    }

    fun interface CursorFunction {
        fun apply(cursor: Any?): Any?
    }

    data class Metadata(val key: String?, val value: String?) {
        constructor(key: String?, value: String?, marker: Any?) : this(key, value)
    }
}

fun interface StoreJob {
    fun perform(): Any?
}
