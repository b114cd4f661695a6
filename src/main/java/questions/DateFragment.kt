/*
 * Shows the stored birth date in a date picker and writes each picked date back to the shared
 * onboarding view model.
 */
package questions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentOnboardingBirthBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.GregorianCalendar

class DateFragment : Fragment(R.layout.fragment_onboarding_birth) {

    private val binding by viewBinding<FragmentOnboardingBirthBinding>()
    private val viewModel by sharedViewModel<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val date = Calendar.getInstance().apply { timeInMillis = viewModel.birthDate }
        // Calendar and DatePicker both count months from 0, so month passes through unchanged. A
        // pick stores local midnight of that day; an untouched picker leaves the view model's
        // initial value, time of day included.
        binding.datePicker.init(
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            viewModel.birthDate = GregorianCalendar(year, month, day).timeInMillis
        }
    }
}
