/*
 * Shows a dashboard of six amulet collections and turns the view model's two pending-navigation
 * values into screen changes. Tile clicks only report an AmuletCollection to the view model, and
 * navigation happens only when unlockStatusFlow or collectionStatusFlow emits a non-null id.
 * Unlock ids open the quiz. Collection ids open the amulet page or the product page, chosen by
 * AmuletCatalog. Both handlers clear both pending values before navigating, and both are collected
 * in the view lifecycle's scope.
 */
package com.obdetra.daily20.ui.galladex_dashboard

import app.galladex.GalladexDashboardViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.AmuletCatalog
import clicks.ClickBinder
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentGalladexDashboardBinding
import com.obdetra.daily20.core.Analytics
import extensions.collectIn
import extensions.navigateSafe
import kotlinx.coroutines.flow.onEach
import models.AmuletCollection
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalladexDashboardFragment : Fragment(R.layout.fragment_galladex_dashboard) {

    /**
     * Binds to the view already inflated from the layout passed to the Fragment constructor
     * instead of inflating a new one.
     */
    private val binding: FragmentGalladexDashboardBinding by viewBinding(
        FragmentGalladexDashboardBinding::class.java,
        CreateMethod.BIND
    )
    private val viewModel: GalladexDashboardViewModel by viewModel()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from any screen opened here logs the screen again.
        Analytics.trackScreen(Analytics.AmuletFeature.AMULET_CATEGORY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ClickBinder.bind(binding.backButton) {
            findNavController().navigateUp()
        }

        // Each tile passes only its collection; any navigation comes later from the flows
        // collected below.
        ClickBinder.bind(binding.health) {
            viewModel.onCollectionClicked(AmuletCollection.HEALTH)
        }

        ClickBinder.bind(binding.luck) {
            viewModel.onCollectionClicked(AmuletCollection.LUCK)
        }

        ClickBinder.bind(binding.money) {
            viewModel.onCollectionClicked(AmuletCollection.MONEY)
        }

        ClickBinder.bind(binding.mind) {
            viewModel.onCollectionClicked(AmuletCollection.MIND)
        }

        ClickBinder.bind(binding.love) {
            viewModel.onCollectionClicked(AmuletCollection.LOVE)
        }

        ClickBinder.bind(binding.protection) {
            viewModel.onCollectionClicked(AmuletCollection.PROTECTION)
        }

        // A null id means nothing is pending, so the handler skips it.
        viewModel.unlockStatusFlow.onEach { collectionId ->
            collectionId ?: return@onEach

            // Consume the pending navigation events
            viewModel.unlockStatus.value = null
            // Both values are cleared, not just this flow's, so collecting again after returning
            // does not repeat a navigation already taken.
            viewModel.collectionStatus.value = null

            findNavController().navigateSafe(
                R.id.action_galladexDashboardFragment_to_galladexQuizFragment,
                bundleOf("collection_id" to collectionId)
            )
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        viewModel.collectionStatusFlow.onEach { collectionId ->
            collectionId ?: return@onEach

            viewModel.unlockStatus.value = null
            viewModel.collectionStatus.value = null

            // An id that AmuletCatalog recognises opens the amulet page; any other id opens the
            // product page. Both pass it as "amulet_id".
            when {
                AmuletCatalog.isAmulet(collectionId) -> {
                    findNavController().navigateSafe(
                        R.id.action_galladexDashboardFragment_to_amuletPageFragment,
                        bundleOf("amulet_id" to collectionId)
                    )
                }

                else -> {
                    findNavController().navigateSafe(
                        R.id.action_galladexDashboardFragment_to_amuletProductPageFragment,
                        bundleOf("amulet_id" to collectionId)
                    )
                }
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)
    }
}
