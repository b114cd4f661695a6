/*
 * Shows a subscription paywall and decides where the user goes next. The view model holds the
 * entry source, purchase state and close requests, and the fragment reacts to its flows while its
 * view lifecycle is active. A null source means the onboarding flow, and every analytics event
 * then falls back to ONB_PAYWALL. Purchases and close requests both end in routeAfterPurchase.
 */
package com.obdetra.daily20.ui.paywall

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentPaywallBinding
import com.obdetra.daily20.core.Analytics
import extensions.collectIn
import extensions.navigateSafe
import helpers.mainActivity
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PaywallViewModel
import views.clicks

class PaywallFragment : BaseFragment(R.layout.fragment_paywall) {

    private val binding by viewBinding(FragmentPaywallBinding::class.java, CreateMethod.BIND)
    val viewModel: PaywallViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen logs the screen as opened
        // again.
        Analytics.logScreenOpened(viewModel.source ?: Analytics.AmuletFeature.ONB_PAYWALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the argument is absent, setSource is not called and source keeps the view model's
        // existing value.
        arguments?.getString("from_screen")?.let { viewModel.setSource(it) }

        viewModel.closeRequested.onEach { shouldClose ->
            if (shouldClose) {
                routeAfterPurchase()
                // The request is acknowledged only after routing, so a flow that replays its
                // latest true value does not navigate a second time.
                viewModel.onCloseHandled()
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        binding.closeButton.clicks {
            Analytics.logAction(
                viewModel.source ?: Analytics.AmuletFeature.ONB_PAYWALL,
                Analytics.EventAction.CLOSE,
            )
            if (viewModel.source != null) {
                executeAction { findNavController().navigateUp() }
            } else {
                // SystemClock.elapsedRealtime counts time since boot, not wall-clock time, and it
                // is saved only on the onboarding close path.
                viewModel.saveValue("user_created_time", SystemClock.elapsedRealtime())
                findNavController().navigateSafe(R.id.action_paywallFragment_to_specialOfferFragment)
            }
        }

        binding.purchaseButton.clicks {
            Analytics.logAction(
                viewModel.source ?: Analytics.AmuletFeature.ONB_PAYWALL,
                Analytics.EventAction.LETS_START,
            )
            viewModel.startPurchase("monthly_14.99_3d", requireActivity())
        }

        binding.privacyPolicyButton.clicks { viewModel.openPrivacyPolicy(requireActivity()) }

        viewModel.purchaseCompleted.onEach { purchased ->
            if (purchased) {
                Analytics.logPurchase(viewModel.source ?: Analytics.AmuletFeature.ONB_PAYWALL)
                // The activity's bottom bar and subscription state are updated before navigating
                // away.
                mainActivity()?.setBottomBarVisible(true)
                mainActivity()?.updateSubscription(isSubscriptionVerified = true)
                routeAfterPurchase()
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun routeAfterPurchase() {
        if (viewModel.source != null) {
            findNavController().navigateUp()
        } else {
            // The comparison with true makes a missing main activity count as no onboarding, which
            // routes to the special offer.
            val hasOnboarding = mainActivity()?.hasOnboarding == true
            if (hasOnboarding) {
                findNavController().navigateSafe(R.id.action_paywallFragment_to_analyzeLoader)
            } else {
                findNavController().navigateSafe(R.id.action_paywallFragment_to_specialOfferFragment)
            }
        }
    }
}
