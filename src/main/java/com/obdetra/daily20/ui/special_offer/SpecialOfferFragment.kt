/*
 * Shows a discounted yearly offer with a countdown, close and purchase buttons, and a privacy
 * link. The countdown ends 15 minutes after user_created_time. A successful purchase, observed
 * from the view model, marks the subscription verified and leaves the screen the same way closing
 * does.
 */
package com.obdetra.daily20.ui.special_offer

import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentSpecialOfferBinding
import com.obdetra.daily20.core.Analytics
import extensions.collectIn
import extensions.navigateSafe
import helpers.mainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PaywallViewModel
import views.onClick

/** The discounted offer after the onboarding paywall, for a limited time counted from user_created_time. */
class SpecialOfferFragment : BaseFragment(R.layout.fragment_special_offer) {

    private val binding: FragmentSpecialOfferBinding by viewBinding()
    private val viewModel: PaywallViewModel by viewModel()
    private val prefs: SharedPreferences by inject()

    /**
     * The screen is tracked on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // user_created_time is an elapsedRealtime() value, so the time left is counted on the same clock.
        val endsAt = prefs.getLong("user_created_time", SystemClock.elapsedRealtime()) + OFFER_MILLIS
        // Ticks once per second on the view's scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // The time left is recomputed from the clock on every tick, so delays in delay()
                // do not build up. For example, 125,400 ms left gives 125 s, shown as "02:05". A
                // past end is clamped to 0.
                val seconds = ((endsAt - SystemClock.elapsedRealtime()) / 1000).coerceAtLeast(0)
                binding.timeTextView.text = "%02d:%02d".format(seconds / 60, seconds % 60)
                // The loop stops after showing "00:00"; the screen itself stays open.
                if (seconds == 0L) break
                delay(1000)
            }
        }

        binding.closeButton.onClick {
            Analytics.logAction(SCREEN, Analytics.Action.CLOSE)
            leave()
        }
        binding.purchaseButton.onClick {
            Analytics.logAction(SCREEN, Analytics.Action.LETS_START)
            // The purchase result is not returned here; it arrives through purchaseSucceeded
            // below.
            viewModel.purchase(PRODUCT_ID, requireActivity())
        }
        binding.privacyPolicyButton.onClick { viewModel.openPrivacyPolicy(requireActivity()) }

        // False values are ignored, so a failed or cancelled purchase leaves the user on the
        // offer.
        viewModel.purchaseSucceeded.onEach { success ->
            if (success) {
                Analytics.logPurchase(SCREEN)
                // The subscription is marked verified before navigating, so the next screen sees
                // it.
                mainActivity()?.updateSubscription(isSubscriptionVerified = true)
                leave()
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun leave() {
        // Close and a successful purchase both lead here. The destination depends on the
        // activity's shouldOpenAnalyzeLoader flag, and a null activity counts as false.
        if (mainActivity()?.shouldOpenAnalyzeLoader == true) {
            findNavController().navigateSafe(R.id.action_specialOfferFragment_to_analyzeLoader)
        } else {
            findNavController().navigateSafe(R.id.action_specialOfferFragment_to_dashboardFragment)
        }
    }

    companion object {
        private const val SCREEN = "special_offer"
        private const val PRODUCT_ID = "yearly_14.99_special"
        /**
         * 15 * 60 * 1000 = 900,000 ms, so the timer starts at "15:00" when no user_created_time is
         * stored.
         */
        private const val OFFER_MILLIS = 15 * 60 * 1000L
    }
}
