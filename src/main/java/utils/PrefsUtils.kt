package utils

import android.content.Context
import android.content.SharedPreferences

/** The ad SDK's preferences file. */
fun Context.getCleverPreferences(): SharedPreferences = getSharedPreferences("cas_prefs", Context.MODE_PRIVATE)

object PrefsUtils {
    private const val VERSION = "3.2.3"

    fun getPrefs(context: Context) = context.getCleverPreferences()

    /** True when the store was written by this SDK version; otherwise the version is noted in the editor. */
    fun checkVersion(editor: SharedPreferences.Editor, prefs: SharedPreferences): Boolean {
        // A missing version counts as a mismatch.
        if (prefs.getString("cas_version", null) == VERSION) return true
        // Only staged: it is saved once the caller applies or commits the editor.
        editor.putString("cas_version", VERSION)
        return false
    }

    fun saveAdTypes(prefs: SharedPreferences, adTypes: Int) {
        // apply writes to disk asynchronously; the new value reads back from prefs right away.
        prefs.edit().putInt("enabled_ad_types", adTypes).apply()
    }
}

object MathUtils {
    fun round(value: Float) = Math.round(value)
}
