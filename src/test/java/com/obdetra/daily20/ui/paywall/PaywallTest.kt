/*
 * Checks the paywall screens reached from onboarding. The single-offer screen and the three-deal
 * screen buy only when StoreBilling has approved the product being bought. Their close buttons
 * lead either to the special offer or back, depending on where the paywall was opened from. Each
 * test navigates with an onboarding action id, taps views and idles the main looper a fixed number
 * of frames. Success is read from the activity's isSubscriptionVerified flag and from the current
 * destination.
 */
package com.obdetra.daily20.ui.paywall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import billing.StoreBilling
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import com.obdetra.daily20.widgets.DealWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PaywallTest {

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A first run: the splash leads to onboarding, whose end opens the paywall.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Navigates by action id, so the paywall sits on top of onboarding as it would after the last
     * step.
     */
    private fun open(action: Int, args: Bundle? = null) {
        host.navController.navigate(action, args)
        idle()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * 20 frames of 16 ms each, 320 ms of fake time per call.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun destination() = host.navController.currentDestination?.id

    @Test
    fun singleOfferBuysOnlyWhatTheStoreReportsPaid() {
        open(R.id.action_onboardingFragment_to_paywallFragment)

        tap(R.id.purchase_button)
        assertEquals(R.id.paywallFragment, destination())
        // Without an approval the store reports nothing paid: no navigation and no verified
        // subscription.
        assertFalse(activity.isSubscriptionVerified)

        // The approval is for the product this screen sells; once it is paid, the flow moves on to
        // analyzeLoader.
        StoreBilling.approveNextPurchase("monthly_14.99_3d")
        tap(R.id.purchase_button)
        assertTrue(activity.isSubscriptionVerified)
        assertEquals(R.id.analyzeLoader, destination())
    }

    @Test
    fun threeBoxesBuyTheCheckedDeal() {
        open(R.id.action_onboardingFragment_to_paywallThreeBoxesFragment)
        val deals = listOf(R.id.first_deal, R.id.second_deal, R.id.third_deal).map { activity.findViewById<DealWidget>(it) }
        // The third deal starts checked.
        assertEquals(listOf(false, false, true), deals.map { it.isChecked })

        StoreBilling.approveNextPurchase("yearly_29.99_3d")
        tap(R.id.second_deal)
        // Checking one deal unchecks the others.
        assertEquals(listOf(false, true, false), deals.map { it.isChecked })
        tap(R.id.purchase_button)
        // The monthly deal is checked, and only the yearly one would be paid.
        assertEquals(R.id.paywallThreeBoxesFragment, destination())

        // The failed attempt did not use up the approval armed earlier, so buying the checked
        // third deal now succeeds.
        tap(R.id.third_deal)
        tap(R.id.purchase_button)
        assertTrue(activity.isSubscriptionVerified)
        assertEquals(R.id.analyzeLoader, destination())
    }

    @Test
    fun closingFromOnboardingSavesTheTimeAndOpensTheSpecialOffer() {
        open(R.id.action_onboardingFragment_to_paywallFragment)

        // Opened from onboarding, close does not simply go back.
        tap(R.id.close_button)

        assertEquals(R.id.specialOfferFragment, destination())
        // Only the key's presence is checked, since its value depends on the clock.
        assertTrue(activity.getSharedPreferences("daily20", Context.MODE_PRIVATE).contains("user_created_time"))
        assertFalse(activity.isSubscriptionVerified)
    }

    @Test
    fun fromAFeatureScreenThePaywallShowsThePolicyAndClosesBack() {
        // "numerology" in from_screen changes where close leads.
        open(R.id.action_onboardingFragment_to_paywallThreeBoxesFragment, bundleOf("from_screen" to "numerology"))

        tap(R.id.privacy_policy_button)
        // The policy opens as an ACTION_VIEW of the URL in the privacy_policy_url string.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.dataString)

        tap(R.id.close_button)
        // Four more rounds, 80 frames in all, let the closing finish before the destination is
        // read.
        repeat(4) { idle() }
        // Close returns to where the paywall was opened from, not to the special offer.
        assertEquals(R.id.onboardingFragment, destination())
    }
}
