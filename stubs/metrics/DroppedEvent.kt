// Stand-in for Google datatransport's dropped-event reasons.
package metrics

class DroppedEvent {
    enum class Reason { MESSAGE_TOO_OLD }
}
