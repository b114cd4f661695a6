package util

/** How many tabs the user has picked. */
object ClickCounter {
    var count = 0
}
