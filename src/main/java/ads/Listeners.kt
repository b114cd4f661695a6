package ads

/** Told once when the manager's initialisation ends. */
fun interface Limit {
    fun onInitialized(result: InitializationResult)
}

/**
 * Declares no members, so an implementer has nothing to provide.
 */
interface InitListener

interface DataListener

/** error is null on success. */
class InitializationResult(
    val error: String?,
    val manager: MediationManager,
    val countryCode: String?,
    val isConsentRequired: Boolean
)

/** The content of the ad page shown in test mode. */
class LastPageAdContent(
    val headline: String,
    val adText: String,
    private val destinationURL: String,
    val imageURL: String,
    val iconURL: String
) {
    /**
     * destinationURL is private; this getter is its only outside access.
     */
    fun getDestinationURL() = destinationURL
}
