/*
 * Shows the games screen and wires each button to a navigation destination. onViewCreated sets
 * five click handlers, each calling navigate with a destination id. The screen keeps no state of
 * its own.
 */
package com.obdetra.daily20.ui.astrology

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentAstrologyBinding
import listeners.onClick

/** The feature games: magic ball, fortune cookie, love and name compatibility, and the Galladex. */
class AstrologyFragment : BaseFragment(R.layout.fragment_astrology) {
    /**
     * CreateMethod.BIND binds to the view the fragment already inflated from its layout id,
     * instead of inflating a second copy.
     */
    private val binding: FragmentAstrologyBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ballButton.onClick { findNavController().navigate(R.id.magicBallFragment) }
        binding.cookieButton.onClick { findNavController().navigate(R.id.fortuneCookieFragment) }
        binding.loveButton.onClick { findNavController().navigate(R.id.loveCompatibilityFragment) }
        binding.nameButton.onClick { findNavController().navigate(R.id.nameCompatibilityFragment) }
        // The Galladex card is an included layout with its own binding, so the click handler goes
        // on that binding's root.
        binding.galladexCard.root.onClick { findNavController().navigate(R.id.galladexDashboardFragment) }
    }
}
