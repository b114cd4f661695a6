// Stand-in for the app store's billing service (not served here). Every purchase answers unpaid, as a user who
// cancels the store's sheet; only a test's own call to approveNextPurchase lets one purchase of a product succeed.
package billing

import android.app.Activity

object StoreBilling {
    private val approved = mutableSetOf<String>()
    private val owned = mutableSetOf<String>()

    /** For tests only: the next purchase of [productId] is paid. */
    fun approveNextPurchase(productId: String) {
        approved += productId
    }

    /** Opens the purchase of [productId] and reports on the main thread whether it was paid. */
    fun launchPurchase(activity: Activity, productId: String, onResult: (Boolean) -> Unit) {
        val paid = approved.remove(productId)
        if (paid) owned += productId
        activity.runOnUiThread { onResult(paid) }
    }

    fun isOwned(productId: String) = productId in owned
}
