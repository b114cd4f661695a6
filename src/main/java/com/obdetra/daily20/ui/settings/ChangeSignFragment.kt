/*
 * Lets the user pick a birth date with a date picker that starts at the stored date. Save writes
 * the date and the derived zodiac sign key to shared preferences, then returns.
 */
package com.obdetra.daily20.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentChangeSignBinding
import listeners.onClick
import org.koin.android.ext.android.inject
import zodiac.ZodiacSign
import java.util.Calendar
import java.util.GregorianCalendar

/** Picks a new birth date; saving stores it with the sign it falls in. */
class ChangeSignFragment : BaseFragment(R.layout.fragment_change_sign) {
    private val binding: FragmentChangeSignBinding by viewBinding(CreateMethod.BIND)
    private val prefs: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default is the calendar's own current time, so with no stored birth_day the picker
        // opens on today.
        val date = Calendar.getInstance().apply { timeInMillis = prefs.getLong("birth_day", timeInMillis) }
        // Calendar.MONTH and DatePicker's month are both zero-based, so the month passes through
        // unchanged.
        binding.datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        binding.closeButton.onClick { findNavController().navigateUp() }
        binding.saveButton.onClick {
            // This builds midnight, local time, of the picked day; the zero-based month is kept.
            val birthDay = with(binding.datePicker) { GregorianCalendar(year, month, dayOfMonth) }
            // Both keys go in one edit, so the stored date and sign key stay consistent; apply()
            // updates the in-memory values at once and writes to disk later.
            prefs.edit()
                .putLong("birth_day", birthDay.timeInMillis)
                .putString("sign_key", ZodiacSign.fromDate(birthDay.time).key)
                .apply()
            findNavController().navigateUp()
        }
    }
}
