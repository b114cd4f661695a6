/*
 * Offers four reasons as checkable buttons. A tap stores its value in the shared view model, then
 * only the button whose value matches stays checked.
 */
package questions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentOnboardingWhatBringsBinding
import listeners.onClick
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReasonFragment : Fragment(R.layout.fragment_onboarding_what_brings) {

    private val binding by viewBinding<FragmentOnboardingWhatBringsBinding>()
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = listOf(
            "career_money" to binding.careerButton,
            "home_family" to binding.homeButton,
            "general_life_style" to binding.lifeStuffButton,
            "relationship" to binding.relationshipButton
        )
        // The buttons are not in one group, so each pick unchecks the others.
        val showSelection = { options.forEach { (value, button) -> button.isChecked = viewModel.reason == value } }
        // The stored value is the key on the left, not the button's label, e.g. the career button
        // stores "career_money".
        options.forEach { (value, button) ->
            button.onClick {
                viewModel.reason = value
                showSelection()
            }
        }
        // Restores the check marks from the view model when the view is rebuilt; with no reason
        // yet, all stay unchecked.
        showSelection()
    }
}
