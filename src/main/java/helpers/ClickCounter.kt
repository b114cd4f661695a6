package helpers

/** Counts the taps on the bottom bar and the numerology tabs. */
object ClickCounter {
    @JvmField var count = 0
}
