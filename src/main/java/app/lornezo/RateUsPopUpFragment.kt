/*
 * Shows a full-screen rating dialog that leads the user from picking one to five stars either to
 * the in-app store review or to an email feedback form. The view model holds the rating, the
 * current scene and one-shot flags for opening the review, sending feedback and closing, all read
 * as flows. The fragment collects these on its lifecycleScope to redraw stars, fade in the button
 * or swap to the feedback layout, and its click handlers write back into them. The single button
 * acts by scene: in Scene2 a rating of four or more opens the review and lower ratings move to
 * Scene3, and in Scene3 it sends the feedback or just closes.
 */
package app.lornezo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.DialogRateUsPopUpBinding
import com.obdetra.daily20.core.Analytics
import flowutils.collectIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewutils.click

class RateUsPopUpFragment : DialogFragment() {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView rather than inflating its own,
     * so the layout inflated there must be the one this binding class describes.
     */
    private val binding: DialogRateUsPopUpBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: RateUsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen_RateUs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode lets the window shrink when the keyboard opens, which keeps the Scene3
        // feedback field reachable while typing.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return inflater.inflate(R.layout.dialog_rate_us_pop_up, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the dialog from another app logs the screen
        // again.
        Analytics.logScreenShown(Analytics.AmuletFeature.RATE_POPUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A star is filled when the rating is at least its position. For example, rating 3 fills
        // star1 to star3 and empties star4 and star5, and any rating below 1 leaves all five
        // empty.
        viewModel.rating.onEach {
            binding.star1.setImageResource(
                if (it >= 1) R.drawable.rate_us_star_filled
                else R.drawable.rate_us_star_empty
            )
            binding.star2.setImageResource(
                if (it >= 2) R.drawable.rate_us_star_filled
                else R.drawable.rate_us_star_empty
            )
            binding.star3.setImageResource(
                if (it >= 3) R.drawable.rate_us_star_filled
                else R.drawable.rate_us_star_empty
            )
            binding.star4.setImageResource(
                if (it >= 4) R.drawable.rate_us_star_filled
                else R.drawable.rate_us_star_empty
            )
            binding.star5.setImageResource(
                if (it >= 5) R.drawable.rate_us_star_filled
                else R.drawable.rate_us_star_empty
            )
        }.collectIn(lifecycleScope)
        viewModel.openReview.onEach {
            if (it) {
                // Both flags are reset before acting, so a true value is handled only once and is
                // not replayed to a later collection.
                viewModel.mutableOpenReview.value = false
                viewModel.mutableSendFeedback.value = false
                val manager = ReviewManagerFactory.create(requireContext())
                val request = manager.requestReviewFlow()
                // The review is launched only if the request task succeeds. A failed request is
                // dropped without a message.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }
        }.collectIn(lifecycleScope)
        viewModel.sendFeedback.onEach {
            if (it) {
                viewModel.mutableOpenReview.value = false
                viewModel.mutableSendFeedback.value = false
                val rate = viewModel.rating.value
                // The subject is pluralised only above one: rating 1 gives "1-star" and rating 4
                // gives "4-stars".
                val label = "Feedback: Horoscope For Today ${rate}-star${if (rate > 1) "s" else ""}"
                val body = viewModel.feedbackText
                // startActivity throws when no app can handle the intent. The exception is
                // recorded, and the dialog is dismissed either way.
                try {
                    requireActivity().startActivity(
                        Intent(Intent.ACTION_SENDTO).apply {
                            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email
                            // apps. The recipient, subject and body travel as extras.
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                            putExtra(Intent.EXTRA_SUBJECT, label)
                            putExtra(Intent.EXTRA_TEXT, body)
                        }
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                dismiss()
            }
        }.collectIn(lifecycleScope)
        viewModel.closeRequested.onEach {
            if (it) dismiss()
        }.collectIn(lifecycleScope)
        viewModel.scene.onEach { scene ->
            when (scene) {
                RateUsViewModel.Scene.Scene1 -> Unit
                RateUsViewModel.Scene.Scene2 -> binding.rateUsButton
                    .animate()
                    .alpha(1f)
                    .setDuration(500L)
                RateUsViewModel.Scene.Scene3 -> {
                    // Captures the current layout so the four visibility changes below animate
                    // together on the root.
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.descriptionText.isVisible = false
                    binding.rateUsTitle.isVisible = false
                    binding.feedbackTitle.isVisible = true
                    binding.feedbackEditText.isVisible = true
                }
            }
        }.collectIn(lifecycleScope)

        binding.closeButton.click {
            Analytics.logAction(Analytics.AmuletFeature.RATE_POPUP, Analytics.EventAction.CLOSE)
            dismiss()
        }
        binding.feedbackEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                // Every edit is copied into feedbackText. The Scene3 button branch reads it to
                // decide between closing and sending, and the sendFeedback collector uses it as
                // the email body.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.feedbackText = s.toString()
                }
            }
        )
        binding.star1.click { viewModel.setRating(1) }
        binding.star2.click { viewModel.setRating(2) }
        binding.star3.click { viewModel.setRating(3) }
        binding.star4.click { viewModel.setRating(4) }
        binding.star5.click { viewModel.setRating(5) }
        // What the button does depends on the scene at the moment of the click, and Scene1 clicks
        // do nothing.
        binding.rateUsButton.click {
            when (viewModel.scene.value) {
                RateUsViewModel.Scene.Scene2 -> when {
                    // Ratings 4 and 5 mark the dialog as rated and open the store review. Ratings
                    // 3 and below move to the feedback form without marking.
                    viewModel.rating.value >= 4 -> {
                        viewModel.markAsRated()
                        // Reporting runs on the IO dispatcher, and the review flag below is set at
                        // once without waiting for it.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.reportStoreRating()
                        }
                        viewModel.mutableOpenReview.value = true
                    }
                    else -> {
                        viewModel.mutableScene.value = RateUsViewModel.Scene.Scene3
                    }
                }
                RateUsViewModel.Scene.Scene3 -> {
                    viewModel.markAsRated()
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.reportFeedback()
                    }
                    // Blank text, meaning empty or whitespace only, closes the dialog without an
                    // email. Otherwise the sendFeedback collector builds and sends the email. The
                    // dialog is marked as rated in both cases.
                    if (viewModel.feedbackText.isBlank()) {
                        viewModel.mutableCloseRequested.value = true
                    } else {
                        viewModel.mutableSendFeedback.value = true
                    }
                }
                else -> {
                    // no op
                }
            }
        }
    }

    /**
     * Recipient address placed in the feedback email's EXTRA_EMAIL array.
     */
    private val emailAddress = "feedback@app.example"
}
