/*
 * Plays a timed progress animation on the loader screen and then moves to the dashboard.
 * onViewCreated first fades all five constellation images and hides three stage views. A coroutine
 * tied to the view's lifecycle then steps the bar from 0 to 100, lighting images and revealing
 * stages at fixed thresholds before navigating. If the view is destroyed mid-run, the coroutine is
 * cancelled and no navigation happens; a new view starts again from zero.
 */
package com.obdetra.daily20.ui.analyze_loader

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentAnalyzeLoaderBinding
import extensions.navigateSafe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** "Analyzing" the answers after the onboarding paywall: progress runs to 100 %, then the dashboard opens. */
class AnalyzeLoaderFragment : BaseFragment(R.layout.fragment_analyze_loader) {

    private val binding: FragmentAnalyzeLoaderBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lighted = ContextCompat.getColor(view.context, R.color.constellation_lighted)
        val constellations = binding.run { listOf(constellation1, constellation2, constellation3, constellation4, constellation5) }
        val stages = binding.run { listOf(stage2, stage3, stage4) }
        constellations.forEach { it.setColorFilter(ContextCompat.getColor(view.context, R.color.constellation_faded)) }
        stages.forEach { it.isVisible = false }

        viewLifecycleOwner.lifecycleScope.launch {
            // The loop runs 101 steps of STEP_MILLIS each, about five seconds in all.
            for (progress in 0..100) {
                binding.progressBar.progress = progress
                binding.loadingValue.text = "$progress%"
                // Each fifth of the way lights a constellation; each quarter brings the next stage.
                if (progress > 0 && progress % 20 == 0) constellations[progress / 20 - 1].setColorFilter(lighted)
                // The progress < 100 guard keeps the index within the three stages: 25, 50 and 75
                // map to indices 0, 1 and 2, while 100 would map to 3. Constellations need no such
                // guard, since 20 to 100 map to indices 0 to 4.
                if (progress > 0 && progress % 25 == 0 && progress < 100) stages[progress / 25 - 1].isVisible = true
                delay(STEP_MILLIS)
            }
            // Reached only after the loop completes, once the bar shows 100%.
            findNavController().navigateSafe(R.id.action_analyzeLoader_to_dashboardFragment)
        }
    }

    companion object {
        private const val STEP_MILLIS = 50L
    }
}
