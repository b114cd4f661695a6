// Stand-in for Firebase In-App Messaging's clock.
package time

fun interface Clock {
    fun now(): Long
}
