/*
 * Shows a life path number screen. Tab selections become a selected period on the view model, and
 * the view model's flows drive the number text, the horoscope description and a connectivity
 * toast. All three flows are collected in the view lifecycle scope, so updates stop when the view
 * is destroyed. Each horoscope emission first logs an analytics feature for the period selected at
 * that moment.
 */
package com.obdetra.daily20.ui.lifepath_number

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentLifepathNumberBinding
import com.obdetra.daily20.core.Analytics
import com.obdetra.daily20.data.remote.model.NumberHoroscope
import flows.collectIn
import kotlinx.coroutines.flow.onEach
import numerology.LifePathNumberViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ClickCounter
import util.Period
import util.showToast
import views.setOnClick

class LifePathNumber : Fragment(R.layout.fragment_lifepath_number) {

    private val binding: FragmentLifepathNumberBinding by viewBinding(FragmentLifepathNumberBinding::bind)
    private val viewModel: LifePathNumberViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick(binding.backButton) {
            findNavController().navigateUp()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The counter is bumped before the lookup, so a tab position missing from
                    // periodsByTab still counts but leaves the selected period unchanged.
                    ClickCounter.count++
                    val period = viewModel.periodsByTab[it.position] ?: return
                    viewModel.selectedPeriod.value = period
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting the current tab does nothing, so the period is neither set again nor
            // counted.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        viewModel.selectedNumber.onEach { number ->
            binding.numberText.text = number.toString()
        }.collectIn(viewLifecycleOwner.lifecycleScope)
        // The period is read when the horoscope arrives, not when the request started; a period
        // outside the four listed logs nothing, but the description still updates.
        viewModel.horoscope.onEach { horoscope: NumberHoroscope ->
            when (viewModel.selectedPeriod.value) {
                Period.Today -> Analytics.logFeature(Analytics.AmuletFeature.NUMEROLOGY_TODAY)

                Period.Tomorrow -> Analytics.logFeature(Analytics.AmuletFeature.NUMEROLOGY_TOMORROW)

                Period.Week -> Analytics.logFeature(Analytics.AmuletFeature.NUMEROLOGY_WEEK)

                Period.Month -> Analytics.logFeature(Analytics.AmuletFeature.NUMEROLOGY_MONTH)

                else -> {}
            }
            binding.descriptionText.text = horoscope.description
        }.collectIn(viewLifecycleOwner.lifecycleScope)
        // Only false values show the toast, and every false emission shows it again.
        viewModel.connected.onEach { connected ->
            if (!connected) {
                showToast(this, "No internet connection")
            }

        }.collectIn(viewLifecycleOwner.lifecycleScope)
    }
}
