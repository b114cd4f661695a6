/*
 * Keeps the name field and the view model's name in step while the user types.
 */
package questions

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentOnboardingNameBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NameFragment : Fragment(R.layout.fragment_onboarding_name) {

    private val binding by viewBinding<FragmentOnboardingNameBinding>()
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before the listener is attached, so restoring the name does not write it back.
        binding.nameInput.setText(viewModel.name)
        // A null text is stored as an empty string.
        binding.nameInput.doAfterTextChanged { viewModel.name = it?.toString().orEmpty() }
    }
}
