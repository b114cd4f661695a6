/*
 * Lets the user pick one of three genders; each tap stores the value in the shared view model and
 * redraws the selection.
 */
package questions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentOnboardingGenderBinding
import listeners.onClick
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenderFragment : Fragment(R.layout.fragment_onboarding_gender) {

    private val binding by viewBinding<FragmentOnboardingGenderBinding>()
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = listOf(
            Triple("female", binding.femaleButton, binding.femaleRoot),
            Triple("male", binding.maleButton, binding.maleRoot),
            Triple("other", binding.otherButton, binding.otherRoot)
        )
        // Marks only the row whose value equals the stored gender, so none is marked while gender
        // is null.
        val showSelection = { options.forEach { (value, _, root) -> root.isSelected = viewModel.gender == value } }
        // Each button writes its own value, while the row beside it carries the selected state.
        options.forEach { (value, button, _) ->
            button.onClick {
                viewModel.gender = value
                showSelection()
            }
        }
        // Draws the initial state, so a gender chosen before the view was recreated shows again.
        showSelection()
    }
}
