/*
 * Shows a paywall of three DealWidget offers, tags each with a product string, keeps one checked,
 * and starts a purchase for the selected one. Two view-model flows drive navigation:
 * closeRequested and purchaseSucceeded both end in navigateAfterPurchase when they emit true. The
 * view model's source decides the route. When a source is set, closing and buying return up the
 * back stack. When it is null, the user moves forward to the analyze loader or the special offer
 * screen. The same source names the screen in every analytics call, falling back to ONB_PAYWALL.
 */
package com.obdetra.daily20.ui.paywall

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentPaywallThreeBoxesBinding
import com.obdetra.daily20.core.Analytics
import com.obdetra.daily20.widgets.DealWidget
import extensions.collectIn
import extensions.navigate
import helpers.getMainActivity
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import paywall.PaywallViewModel
import utils.TextFormatter
import views.animateIn
import views.onClick

class PaywallThreeBoxesFragment : BaseFragment(R.layout.fragment_paywall_three_boxes) {

    private val binding: FragmentPaywallThreeBoxesBinding by viewBinding()

    /**
     * Public so PaywallThreeBoxesAction can call requestClose on this view model.
     */
    val viewModel: PaywallViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Logs on every resume, not only the first showing.
        Analytics.logScreenView(viewModel.source ?: Analytics.Screen.ONB_PAYWALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a from_screen argument the source is left as the view model holds it, and a null
        // source selects the onboarding routes below.
        arguments?.getString("from_screen")?.let { fromScreen ->
            viewModel.setSource(fromScreen)
        }

        binding.firstDeal.apply {
            setTitle(
                title = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_1_ticket,
                ),
                subTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_1_period,
                ),
                boldTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_1_price,
                ),
                smallTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_1_details,
                ),
            )
            // The tag is the product string that the purchase click passes to viewModel.purchase;
            // each deal has its own.
            tag = "weekly_4.99_3d"
            setCheckedListener {
                onChecked(this)
            }
        }

        binding.secondDeal.apply {
            setTitle(
                title = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_2_ticket,
                ),
                subTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_2_period,
                ),
                boldTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_2_price,
                ),
                smallTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_2_details,
                ),
            )
            tag = "monthly_10.99_3d"
            setCheckedListener {
                onChecked(this)
            }
        }

        binding.thirdDeal.apply {
            // Starts checked so the screen opens with a default choice, and onChecked unchecks it
            // once another deal is picked.
            isChecked = true

            // Unlike the first two deals, this one passes no title.
            setTitle(
                title = null,
                subTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_3_period,
                ),
                boldTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_3_price,
                ),
                smallTitle = TextFormatter.getString(
                    this@PaywallThreeBoxesFragment,
                    R.string.deal_3_details,
                ),
            )
            tag = "yearly_29.99_3d"
            setCheckedListener {
                onChecked(this)
            }
        }

        // Only true values act; after navigating, the close request is reset. Collection is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        viewModel.closeRequested.onEach { success ->
            if (success) {
                navigateAfterPurchase(paywallFragment = this)
                viewModel.resetCloseRequest()
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        binding.closeButton.onClick {
            Analytics.logAction(
                viewModel.source ?: Analytics.Screen.ONB_PAYWALL,
                Analytics.Action.CLOSE,
            )

            // With a source, closing goes through PaywallThreeBoxesAction, which requests a close
            // with a delay. Without one, it stores the time since boot under user_created_time and
            // jumps straight to the special offer.
            if (viewModel.source != null) {
                runAction(PaywallThreeBoxesAction(this))
            } else {
                viewModel.putLong(
                    key = "user_created_time",
                    value = SystemClock.elapsedRealtime(),
                )
                navigate(
                    navController = findNavController(),
                    resId = R.id.action_paywallThreeBoxesFragment_to_specialOfferFragment,
                )
            }
        }

        binding.purchaseButton.onClick {
            Analytics.logAction(
                viewModel.source ?: Analytics.Screen.ONB_PAYWALL,
                Analytics.Action.LETS_START,
            )

            // Takes the first DealWidget whose isSelected is true. If none is, or its tag is not a
            // String, the click returns without purchasing.
            val dealTag = binding.dealsRoot.children
                .filterIsInstance<DealWidget>()
                .firstOrNull { it.isSelected }
                ?.tag
                ?.let { it as? String } ?: return@onClick

            viewModel.purchase(dealTag, requireActivity())
        }

        binding.privacyPolicyButton.onClick {
            viewModel.openPrivacyPolicy(requireActivity())
        }

        // Runs the entrance animation 250 ms after posting. The casts assume each deal's layout
        // params are LinearLayout.LayoutParams and throw otherwise.
        binding.dealsLayout.postDelayed(
            {
                binding.run {
                    dealsLayout.animateIn<LinearLayout.LayoutParams>(
                        elements = arrayOf(
                            (firstDeal.layoutParams as LinearLayout.LayoutParams) to firstDeal,
                            (secondDeal.layoutParams as LinearLayout.LayoutParams) to secondDeal,
                            (thirdDeal.layoutParams as LinearLayout.LayoutParams) to thirdDeal,
                        ),
                    )
                }
            },
            250,
        )

        // On success, logs the purchase, marks the subscription verified on the main activity if
        // one is found, then navigates. False emissions do nothing.
        viewModel.purchaseSucceeded.onEach { success ->
            if (success) {
                Analytics.logPurchase(
                    viewModel.source ?: Analytics.Screen.ONB_PAYWALL,
                )

                val activity = getMainActivity(
                    fragment = this,
                )
                activity?.updateSubscription(
                    isSubscriptionVerified = true,
                )

                navigateAfterPurchase(
                    paywallFragment = this,
                )
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)
    }

    // Keeps a single deal checked: unchecks every deal except the given one.
    private fun onChecked(checkedDeal: DealWidget) {
        binding.dealsRoot.children
            .filterIsInstance<DealWidget>()
            .filter { deal -> deal != checkedDeal }
            .forEach { deal -> deal.isChecked = false }
    }

    companion object {

        /**
         * Lives in the companion, so it reads the fragment's view model and nav controller through
         * the passed instance.
         */
        private fun navigateAfterPurchase(paywallFragment: PaywallThreeBoxesFragment) {
            // A set source means the paywall was opened from another screen, so it simply pops
            // back.
            if (paywallFragment.viewModel.source != null) {
                paywallFragment.findNavController().navigateUp()
            } else {
                val activity = getMainActivity(
                    fragment = paywallFragment,
                )

                // A missing main activity falls through to the special offer, the same as when
                // shouldOpenAnalyzeLoader is false.
                if (activity != null &&
                    activity.shouldOpenAnalyzeLoader
                ) {
                    navigate(
                        navController = paywallFragment.findNavController(),
                        resId = R.id.action_paywallThreeBoxesFragment_to_analyzeLoader,
                    )
                } else {
                    navigate(
                        navController = paywallFragment.findNavController(),
                        resId = R.id.action_paywallThreeBoxesFragment_to_specialOfferFragment,
                    )
                }
            }
        }
    }
}
