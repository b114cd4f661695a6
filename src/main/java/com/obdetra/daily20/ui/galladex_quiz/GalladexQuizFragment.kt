/*
 * Shows a yes/no quiz for one amulet collection and opens an amulet's product page once the view
 * model reports an amulet id. On first creation it reads the collection id from the arguments and
 * loads that collection's question array into the view model's queue. It then sets the counter,
 * progress, first question and title, and later view rebuilds skip this step. Each view model flow
 * is collected in the view lifecycle scope and written into the binding, and both answer buttons
 * call the same method.
 */
package com.obdetra.daily20.ui.galladex_quiz

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentGalladexQuizBinding
import extensions.collectIn
import extensions.navigateTo
import kotlinx.coroutines.flow.onEach
import model.AmuletCollection
import org.koin.androidx.viewmodel.ext.android.viewModel
import strings.resolveString
import viewmodel.AmuletsQuizViewModel
import views.clicks

class GalladexQuizFragment :
    Fragment(R.layout.fragment_galladex_quiz) {
    private val binding by viewBinding<FragmentGalladexQuizBinding>(CreateMethod.BIND)
    private val viewModel: AmuletsQuizViewModel by viewModel()
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(viewModel) {
        super.onViewCreated(view, savedInstanceState)

        // The view model keeps the quiz while the view is rebuilt, so it is set up only once.
        arguments?.takeIf { collectionId == null }?.let {
            // The cast throws if the argument is missing or not an Int, so callers must always
            // pass collection_id.
            collectionId = it["collection_id"] as Int
            // An id matching no collection leaves the queue empty and sets nothing else, though
            // collectionId stays set and blocks later setup.
            AmuletCollection.values().firstOrNull { it.id == collectionId }?.let { collection ->
                resources.getStringArray(collection.questions).forEach { question ->
                    questionQueue.add(question)
                }
                // The pair is set before the first poll so the total counts every question; ten
                // questions give (1, 10).
                mutableQuestionNumber.value = Pair(1, questionQueue.size)
                updateProgress()
                // poll removes the head, so the queue keeps only the questions still to come.
                mutableCurrentQuestion.value = questionQueue.poll()
                onQuestionChanged()
                mutableAmuletName.value = when (collection) {
                    AmuletCollection.LOVE -> R.string.love_amulet
                    AmuletCollection.LUCK -> R.string.luck_amulet
                    AmuletCollection.HEALTH -> R.string.health_1_name
                    AmuletCollection.MIND -> R.string.mind_amulet
                    AmuletCollection.MONEY -> R.string.money_amulet
                    AmuletCollection.PROTECTION -> R.string.protection_amulet
                }
            }
        }

        binding.buttonBack.clicks {
            findNavController().navigateUp()
        }

        amuletName.onEach {
            if (it != null) {
                binding.title.text = resolveString(it)
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        progress.onEach {
            if (it != null) {
                binding.progressBar.progress = it
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        questionNumber.onEach {
            if (it != null) {
                binding.questionNumber.text =
                    requireContext().getString(
                        R.string.amulet_quiz_number_of_question,
                        it.first,
                        it.second
                    )
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        currentQuestion.onEach {
            if (it != null) {
                binding.question.text = it
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        amuletId.onEach {
            if (it != null) {
                // Resetting the id to null consumes the event, so the same id does not trigger a
                // second navigation.
                mutableAmuletId.value = null
                if (collectionId != null) {
                     findNavController().navigateTo(
                         R.id.action_galladexQuizFragment_to_amuletProductPageFragment,
                         bundleOf("amulet_id" to it)
                     )
                }
            }
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        // Yes and No take the same path, since answer() is called with no argument.
        binding.yesButton.clicks {
            answer()
        }

        binding.noButton.clicks {
            answer()
        }
    }
}
