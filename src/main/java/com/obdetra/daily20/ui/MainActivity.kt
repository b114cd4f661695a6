package com.obdetra.daily20.ui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.inputmethod.Callbacks
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.lornezo.RateUsPopUpFragment
import app.lornezo.RateUsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdetra.daily20.R
import org.koin.android.ext.android.inject

/** Hosts the navigation graph and the bottom bar of the top-level screens. */
class MainActivity : AppCompatActivity(R.layout.activity_main) {

    private val prefs: SharedPreferences by inject()
    private lateinit var bottomBar: BottomNavigationView

    /** True when the activity starts afresh rather than being restored. */
    var isColdStart = false
        private set

    /** True when this run began with no saved profile, so the user goes through onboarding. */
    var hasOnboarding = false
        private set

    /**
     * The analyze loader follows the paywall only in a run that began with onboarding.
     */
    val shouldOpenAnalyzeLoader: Boolean
        get() = hasOnboarding

    var isSubscriptionVerified = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity has saved state, so rotation or recreation does not count as a cold
        // start.
        isColdStart = savedInstanceState == null
        // Read once here: saving a sign later in the same run does not clear it.
        hasOnboarding = !prefs.contains("sign_key")
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        bottomBar = findViewById(R.id.bottom_navigation)
        // This must come before the listener below is set, because that listener replaces the one
        // set here.
        NavigationUI.setupWithNavController(bottomBar, navController)
        // The bar keeps navigation's sync of the checked item; its taps go through the app's own listener.
        bottomBar.setOnItemSelectedListener(Callbacks(navController))
        // The splash, onboarding and paywalls start without the bar; its own screens show it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (bottomBar.menu.findItem(destination.id) != null) setBottomBarVisible(true)
        }
        // A returning user is asked to rate the app when it starts, until rated.
        if (isColdStart && !hasOnboarding && !prefs.getBoolean(RateUsViewModel.RATED, false)) {
            // Shown only on a cold start, so a restore does not add a second popup.
            RateUsPopUpFragment().show(supportFragmentManager, "rate_us")
        }
    }

    /**
     * The destination listener above only ever shows the bar; hiding it happens only through this
     * call.
     */
    fun setBottomBarVisible(visible: Boolean) {
        bottomBar.isVisible = visible
    }

    /**
     * Held only in memory; every new activity instance starts unverified.
     */
    fun updateSubscription(isSubscriptionVerified: Boolean) {
        this.isSubscriptionVerified = isSubscriptionVerified
    }
}
