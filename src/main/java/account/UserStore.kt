package account

/** The signed-in account, if any. Nothing in the app signs in, so it stays null. */
object UserStore {
    var currentUser: User? = null
}

class User(private val signedIn: Boolean) {
    /**
     * Fixed when the User is built; it never changes afterwards.
     */
    fun isSignedIn(): Boolean = signedIn
}
