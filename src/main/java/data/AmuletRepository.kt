package data

import android.content.SharedPreferences

/** The Galladex's saved values, in the app's preferences. */
class AmuletRepository(private val prefs: SharedPreferences) {

    /**
     * Null when the key is absent. Don't modify the returned set; copy it first.
     */
    fun getStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)

    fun putStringSet(key: String, value: Set<String>) {
        prefs.edit().putStringSet(key, value).apply()
    }
}
