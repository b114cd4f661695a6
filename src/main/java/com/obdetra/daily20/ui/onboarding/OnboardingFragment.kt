/*
 * Runs a four-step onboarding questionnaire with a glowing constellation background. The pager
 * holds the name, birth date, gender and reason pages, but only the shared view model's
 * currentStep moves it. The continue button checks the current answer, saves it and raises the
 * step, and skip works on the last two steps. The step collector turns the page, logs the screen
 * and shows or hides skip. Errors reach a toast as string resource ids through errorMessage, and
 * onboardingFinished triggers paywall navigation, while onStart begins a chain of fades over five
 * constellation images that onStop cuts off.
 */
package com.obdetra.daily20.ui.onboarding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentOnboardingBinding
import com.obdetra.daily20.core.Analytics
import extensions.collectIn
import extensions.makeVisible
import extensions.navigateSafe
import kotlinx.coroutines.flow.onEach
import listeners.onClick
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questions.DateFragment
import questions.GenderFragment
import questions.NameFragment
import questions.OnboardingViewModel
import questions.ReasonFragment
import utils.AmuletTextFormatter
import utils.PaywallVariant
import zodiac.ZodiacSign
import java.util.Calendar
import java.util.LinkedList

class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    private val binding by viewBinding<FragmentOnboardingBinding>()
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    /**
     * Serves the fragments built in onViewCreated by position, so page i is the i-th entry of that
     * list and the item count is the list's size, four here.
     */
    inner class PagerAdapter(
        private val fragmentList: ArrayList<Fragment>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment = fragmentList[position]

    }

    /**
     * Hold the latest fade-in and the latest fade-out; starting as empty animators lets onStop
     * cancel them even before any cycle has run.
     */
    var activeAnimator: ValueAnimator = ValueAnimator()
    var nextAnimator: ValueAnimator = ValueAnimator()
    /**
     * Constellations still to be lit in the current round; refilled and shuffled only once it runs
     * dry, and kept across stop and start.
     */
    private val imageQueue = LinkedList<ImageView>()

    /**
     * Lights one constellation per call and chains itself: when the fade-in ends, its listener
     * calls this method again before fading the same image out, so the next image brightens while
     * the previous one dims, one second each. Any exception, such as requireContext failing once
     * the fragment is detached, is swallowed and ends the chain.
     */
    private fun startColorCycle() {
        // Перетряхиваем цепочку раз в круг
        try {
            // Each round lights all five images once in random order; after the fifth poll the
            // queue is empty and the next call builds a fresh shuffle, so one image can light
            // twice in a row across two rounds.
            if (imageQueue.isEmpty()) {
                imageQueue.add(binding.constellation5)
                imageQueue.add(binding.constellation1)
                imageQueue.add(binding.constellation2)
                imageQueue.add(binding.constellation3)
                imageQueue.add(binding.constellation4)
                imageQueue.shuffle()
            }
            // poll removes the head; the refill above means the queue is not empty here, so the
            // null checks in the listeners only satisfy the nullable type.
            val imageView: ImageView? = imageQueue.poll()
            val bgColorFaded = ContextCompat.getColor(requireContext(), R.color.constellation_faded)
            val bgColorLighted =
                ContextCompat.getColor(requireContext(), R.color.constellation_lighted)

            val colorOn = ValueAnimator.ofObject(ArgbEvaluator(), bgColorFaded, bgColorLighted)
            colorOn.duration = 1000L

            colorOn.addUpdateListener { animator ->
                if (imageView != null)
                    imageView.setColorFilter(animator.animatedValue as Int)
            }

            colorOn.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // do nothing
                }

                // Calling startColorCycle before starting colorOff points activeAnimator at the
                // next fade-in, while nextAnimator then takes this fade-out; that pair is what
                // onStop cancels.
                override fun onAnimationEnd(animation: Animator) {
                    val colorOff =
                        ValueAnimator.ofObject(ArgbEvaluator(), bgColorLighted, bgColorFaded)
                    startColorCycle()
                    colorOff.duration = 1000L
                    colorOff.addUpdateListener { animator ->
                        if (imageView != null)
                            imageView.setColorFilter(animator.animatedValue as Int)
                    }
                    colorOff.start()
                    nextAnimator = colorOff
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }

            })

            colorOn.start()
            activeAnimator = colorOn

        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onStart() {
        super.onStart()
        // Resets all five images to the faded colour so the chain restarts from an even state
        // after onStop has cancelled animations midway.
        val bgColorFaded = ContextCompat.getColor(requireContext(), R.color.constellation_faded)
        binding.constellation5.setColorFilter(bgColorFaded)
        binding.constellation1.setColorFilter(bgColorFaded)
        binding.constellation2.setColorFilter(bgColorFaded)
        binding.constellation3.setColorFilter(bgColorFaded)
        binding.constellation4.setColorFilter(bgColorFaded)
        startColorCycle()
    }

    /**
     * Cancelling stops both stored animators; onAnimationEnd is still called after a cancel, so
     * the fade-in's listener goes first and no new cycle starts from there. onStart starts anew.
     */
    override fun onStop() {
        super.onStop()
        activeAnimator.removeAllListeners()
        activeAnimator.cancel()
        nextAnimator.cancel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create fragment list
        val fragmentList = arrayListOf(
            NameFragment(),
            DateFragment(),
            GenderFragment(),
            ReasonFragment()
        )

        // Setup viewpager

        val viewPager = binding.viewPager
        viewPager.adapter = PagerAdapter(fragmentList, childFragmentManager, lifecycle)
        // Swiping is disabled, so pages change only when currentStep changes, through the
        // collector below.
        viewPager.isUserInputEnabled = false

        // Steps: 0 - name, 1 - birth date, 2 - gender, 3 - reason
        binding.continueButton.onClick {
            // Each branch logs the continue action for its screen; a step advances only when its
            // answer is accepted, otherwise an error id is posted and the page stays.
            val action = Analytics.Action.CONTINUE
            when (viewModel.currentStep.value) {
                0 -> {
                    Analytics.logAction(Analytics.AmuletFeature.ONB_NAME, action)
                    // Blank names are rejected after trimming, e.g. "  " becomes empty and sets
                    // error_empty_name, while the value saved is the untrimmed name.
                    if (viewModel.name.trim().isEmpty()) {
                        viewModel.mutableErrorMessage.value = R.string.error_empty_name
                    } else {
                        viewModel.saveValue("name", viewModel.name)
                        viewModel.mutableCurrentStep.value = 1
                    }
                }

                1 -> {
                    Analytics.logAction(Analytics.AmuletFeature.ONB_DATE, action)
                    // The birth date is held as epoch milliseconds; converting it through Calendar
                    // gives the Date that ZodiacSign.fromDate takes, and the sign's key is saved
                    // beside it.
                    viewModel.saveValue("birth_day", viewModel.birthDate)
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = viewModel.birthDate
                    viewModel.saveValue("sign_key", ZodiacSign.fromDate(cal.time).key)
                    viewModel.mutableCurrentStep.value = 2
                }

                2 -> {
                    val screen = Analytics.AmuletFeature.ONB_GENDER
                    Analytics.logAction(screen, action)
                    val gender = viewModel.gender
                    // Only null blocks this step; a gender string outside the three listed logs no
                    // answer yet still advances.
                    if (gender != null) {
                        when (gender) {
                            "female" -> Analytics.logAnswer(screen, Analytics.Answer.FEMALE)
                            "male" -> Analytics.logAnswer(screen, Analytics.Answer.MALE)
                            "other" -> Analytics.logAnswer(screen, Analytics.Answer.OTHER)
                        }
                        viewModel.mutableCurrentStep.value = 3
                    } else {
                        viewModel.mutableErrorMessage.value = R.string.error_select_gender
                    }
                }

                3 -> {
                    val screen = Analytics.AmuletFeature.ONB_REASON
                    Analytics.logAction(screen, action)
                    val reason = viewModel.reason
                    // As with gender, an unlisted reason logs no answer but still finishes; only
                    // null shows an error.
                    if (reason != null) {
                        when (reason) {
                            "general_life_style" -> Analytics.logAnswer(screen, Analytics.Answer.GENERAL)
                            "home_family" -> Analytics.logAnswer(screen, Analytics.Answer.HOME)
                            "career_money" -> Analytics.logAnswer(screen, Analytics.Answer.CAREER)
                            "relationship" -> Analytics.logAnswer(screen, Analytics.Answer.RELATIONSHIP)
                        }
                        // Finishing is signalled through the view model, so the onboardingFinished
                        // collector handles navigation for both continue and skip.
                        viewModel.mutableOnboardingFinished.value = true
                    } else {
                        viewModel.mutableErrorMessage.value = R.string.error_select_reason
                    }
                }
            }
        }

        binding.skipButton.onClick {
            val action = Analytics.Action.SKIP
            // Steps 0 and 1 have no branch, so a click there does nothing; the button is also
            // invisible on those steps.
            when (viewModel.currentStep.value) {
                2 -> {
                    Analytics.logAction(Analytics.AmuletFeature.ONB_GENDER, action)
                    viewModel.mutableCurrentStep.value = 3
                }

                3 -> {
                    Analytics.logAction(Analytics.AmuletFeature.ONB_REASON, action)
                    viewModel.mutableOnboardingFinished.value = true
                }
            }
        }

        // Runs for each step value while the view exists, keeping the page, the screen log and the
        // skip button in step with the view model.
        viewModel.currentStep.onEach {
            binding.viewPager.currentItem = it
            when (it) {
                0 -> {
                    Analytics.logScreen(Analytics.AmuletFeature.ONB_NAME)
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift between steps.
                    binding.skipButton.visibility = View.INVISIBLE
                }

                1 -> {
                    Analytics.logScreen(Analytics.AmuletFeature.ONB_DATE)
                    binding.skipButton.visibility = View.INVISIBLE
                    // Entering the date step hides the keyboard left open by the name page; with
                    // nothing focused it uses the token of a new, unattached View, then clears any
                    // focus.
                    val inputManager =
                        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    inputManager.hideSoftInputFromWindow(
                        (requireActivity().currentFocus ?: View(requireContext())).windowToken,
                        0
                    )
                    requireActivity().currentFocus?.clearFocus()
                }

                2 -> {
                    Analytics.logScreen(Analytics.AmuletFeature.ONB_GENDER)
                    binding.skipButton.makeVisible()
                }

                3 -> {
                    Analytics.logScreen(Analytics.AmuletFeature.ONB_REASON)
                    binding.skipButton.makeVisible()
                }
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        // Error ids are shown once each as a short toast; null means nothing to show.
        viewModel.errorMessage.onEach { messageRes ->
            messageRes?.let {
                val toast = Toast.makeText(
                    requireContext(),
                    AmuletTextFormatter.format(this, it),
                    Toast.LENGTH_SHORT
                )
                // Top gravity with a y offset of 100 pixels places the toast near the top of the
                // screen.
                toast.setGravity(Gravity.TOP, 0, 100)
                toast.show()
                // Clearing back to null means a repeat of the same error later is a new value
                // rather than the one already held.
                viewModel.mutableErrorMessage.value = null
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        viewModel.onboardingFinished
            .onEach { isFinished ->
                if (isFinished) {
                    // "three_boxes" opens the three-boxes paywall; "single_offer" and every other
                    // value open the standard paywall.
                    val paywallType = PaywallVariant.current()
                    if (paywallType == "single_offer") {
                        findNavController().navigateSafe(
                            R.id.action_onboardingFragment_to_paywallFragment
                        )
                    } else if (paywallType == "three_boxes") {
                        findNavController().navigateSafe(
                            R.id.action_onboardingFragment_to_paywallThreeBoxesFragment
                        )
                    } else {
                        //other variants
                        findNavController().navigateSafe(
                            R.id.action_onboardingFragment_to_paywallFragment
                        )
                    }
                    // Resetting to false stops a held true value from navigating again when the
                    // view is recreated and collection restarts.
                    viewModel.mutableOnboardingFinished.value = false
                }
            }
            .collectIn(viewLifecycleOwner.lifecycleScope)
    }
}
