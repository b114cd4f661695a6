/*
 * Runs the splash screen: it lights five constellation images one after another while the view
 * model decides where to navigate. onStart fades every image and starts a chain in which each
 * light-up's end starts the next image's light-up and fades the previous image out, so two
 * animators overlap. onStop breaks that chain. onViewCreated fills in the year, reacts to the view
 * model's flows and fades the text and loading views in on staggered delays.
 */
package com.obdetra.daily20.ui.splash

import account.UserStore
import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import animators.ColorFilterUpdateListener
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentSplashBinding
import com.obdetra.daily20.core.Analytics
import com.obdetra.daily20.ui.MainActivity
import extensions.collectIn
import extensions.navigateTo
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.mainActivity
import viewmodels.SplashViewModel
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList

class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    private val binding: FragmentSplashBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Holds the current light-up so onStop can strip its chaining listener and cancel it.
     */
    private var animator = ValueAnimator()
    /**
     * Holds only the latest fade-out; each chain step overwrites it.
     */
    private var nextAnimator = ValueAnimator()
    /**
     * Images left in the current round; poll removes them, so each of the five lights once per
     * shuffled round before the order repeats.
     */
    private val imageQueue = LinkedList<ImageView>()

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(Analytics.AmuletFeature.SPLASH)
    }

    override fun onStart() {
        super.onStart()

        // Start with every constellation faded
        val colorFaded = ContextCompat.getColor(requireContext(), R.color.constellation_faded)
        binding.constellation1.setColorFilter(colorFaded)
        binding.constellation2.setColorFilter(colorFaded)
        binding.constellation3.setColorFilter(colorFaded)
        binding.constellation4.setColorFilter(colorFaded)
        binding.constellation5.setColorFilter(colorFaded)

        animateNextImage()
    }

    private fun animateNextImage() {
        // requireContext throws once the fragment is detached; any exception here is printed and
        // the chain simply stops.
        try {
            if (imageQueue.isEmpty()) {
                imageQueue.add(binding.constellation1)
                imageQueue.add(binding.constellation2)
                imageQueue.add(binding.constellation3)
                imageQueue.add(binding.constellation4)
                imageQueue.add(binding.constellation5)
                Collections.shuffle(imageQueue)
            }
            // The queue was just refilled if empty, so poll has an image to return here.
            val image = imageQueue.poll()
            val colorFaded = ContextCompat.getColor(requireContext(), R.color.constellation_faded)
            val colorBright = ContextCompat.getColor(requireContext(), R.color.constellation_lighted)

            // Light the constellation up
            val lightUpAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFaded, colorBright)
            lightUpAnimator.duration = 1000 // milliseconds
            lightUpAnimator.addUpdateListener(ColorFilterUpdateListener(image))
            lightUpAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Fade it back out while the next one lights up

                    val fadeAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorBright, colorFaded)
                    // Starting the next light-up before this fade means both run at once for their
                    // shared 1000 ms. Because this is called from an end callback and not
                    // directly, the stack does not grow.
                    animateNextImage()
                    fadeAnimator.duration = 1000 // milliseconds
                    fadeAnimator.addUpdateListener { image?.setColorFilter(it.animatedValue as Int) }
                    fadeAnimator.start()
                    nextAnimator = fadeAnimator
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // As they complete - jump to the next
            lightUpAnimator.start()
            animator = lightUpAnimator
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling still delivers onAnimationEnd, which runs animateNextImage, so the light-up's
        // listener goes first and the chain stops; onStart then restarts from the faded state.
        animator.removeAllListeners()
        animator.cancel()
        // The fade has no chaining listener, so cancelling it is enough.
        nextAnimator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the current year from the device's calendar.
        binding.yearText.text = Calendar.getInstance().get(Calendar.YEAR).toString()

        viewModel.navigationTarget.onEach {
            // Null targets are ignored; a non-null one is followed once, and then
            // navigationRequest is set back to null.
            if (it != null) {
                findNavController().navigateTo(it)
                viewModel.navigationRequest.value = null
            }
        }.collectIn(lifecycleScope)

        viewModel.isEnabled.onEach {
            // Signed-in users get isLoading cleared and scheduleNavigation(1000) inside
            // runWithCallback. Everyone else gets scheduleNavigation(0) straight away.
            if (it) {
                if (UserStore.currentUser?.isSignedIn() == true) {
                    runWithCallback {
                        viewModel.isLoading.value = false
                        viewModel.scheduleNavigation(1000)
                    }
                } else {
                    viewModel.scheduleNavigation(0)
                }
            }
        }.collectIn(lifecycleScope)

        // Each view animates to full opacity after its delay. The title runs from 1000 to 3000 ms
        // and the year from 2500 to 5000 ms. The loading views start at 5000 ms and are fully
        // shown at 6000 ms.
        binding.appTitle.animate().alpha(1f).setDuration(2000).setStartDelay(1000).start()
        binding.yearText.animate().alpha(1f).setDuration(2500).setStartDelay(2500).start()

        binding.loadingIndicator.animate().alpha(1f).setDuration(1000).setStartDelay(5000).start()
        binding.loadingText.animate().alpha(1f).setDuration(1000).setStartDelay(5000).start()

        // isReady is set only when mainActivity() is non-null and reports a cold start; a null
        // activity counts as false.
        if (mainActivity()?.isColdStart == true) {
            viewModel.isReady = true
        }
    }
}
