package targeting

import android.location.Location

/** What the app tells of its user for ad targeting. */
object UserStore {
    val userInfo = UserInfo()

    class UserInfo {
        /** 0 unknown, 1 male, 2 female. */
        var gender = 0
        /** In years; 0 or less is unknown. */
        var age = 0
        // Null until a location is set.
        var location: Location? = null
    }
}
