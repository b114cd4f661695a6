// Stand-in for the Facebook SDK's FacebookSdk (e_2: its logging behaviours) and UserSettingsManager (n_2).
package a1

object e_2 {
    val a = HashSet<com.facebook.e_2>()
}

object n_2 {
    var autoLogAppEventsEnabled = true

    fun c(): Boolean = autoLogAppEventsEnabled
}
