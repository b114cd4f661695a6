package ads

/** Events of one shown ad, delivered on the main thread. */
interface AdCallback {
    /**
     * Each event has an empty default body, so an implementer overrides only the ones it needs.
     */
    fun onShown() {}

    /** code 2001: the interstitial interval has not passed yet. */
    fun onShowFailed(code: Int, message: String?) {}

    fun onClicked() {}

    /** The ad was watched to its end: a rewarded ad earns its reward. */
    fun onComplete() {}

    fun onClosed() {}
}
