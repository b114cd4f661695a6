package utils

import com.obdetra.daily20.App
import com.obdetra.daily20.R

/** The paywall that ends onboarding, "single_offer" or "three_boxes": the app's setting, as no remote config is linked. */
object PaywallVariant {
    /**
     * Read from string resources on each call; nothing is cached.
     */
    fun current(): String = App.instance.getString(R.string.paywall_variant)
}
