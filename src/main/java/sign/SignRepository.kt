package sign

import android.content.SharedPreferences

/** The user's sign as onboarding stored it ("sign_key"). */
class SignRepository(private val prefs: SharedPreferences) {

    /**
     * Wraps the sign so that a stored key can be told apart from none stored.
     */
    class StoredSign(val sign: Sign)

    /** Null when no sign is stored; a stored key that names no sign gives Sign.Unknown. */
    suspend fun fetchSign(): StoredSign? = prefs.getString("sign_key", null)?.let { StoredSign(Sign.fromKey(it)) }
}
