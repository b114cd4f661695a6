/*
 * Fills the daily dashboard from stored preferences and two injected sources. The life-path number
 * and click handlers are set at once. A coroutine scoped to the view then fetches the saved sign,
 * fills the sign bar, and asks the horoscope service for today's ratings, which fill four rating
 * views and an overall score. Each of these steps can end the coroutine early, leaving later views
 * as the layout defines them.
 */
package com.obdetra.daily20.ui.dashboard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentDashboardBinding
import com.obdetra.daily20.data.remote.HoroscopeService
import kotlinx.coroutines.launch
import listeners.onClick
import numerology.lifePathNumber
import org.koin.android.ext.android.inject
import sign.SignRepository
import zodiac.ZodiacSign

/** Today's screen: the user's sign with today's ratings, the life-path number and the ways to the other features. */
class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {
    private val binding: FragmentDashboardBinding by viewBinding(CreateMethod.BIND)
    private val signRepository: SignRepository by inject()
    private val service: HoroscopeService by inject()
    private val prefs: SharedPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // birth_day is read as a Long, defaulting to 0 when absent, and that value is passed to
        // lifePathNumber as is.
        binding.lifepath.lifepathNumber.text = lifePathNumber(prefs.getLong("birth_day", 0)).toString()
        binding.lifepath.root.onClick { findNavController().navigate(R.id.lifePathNumber) }
        binding.galladexCard.root.onClick { findNavController().navigate(R.id.galladexDashboardFragment) }
        binding.cookieButton.onClick { findNavController().navigate(R.id.fortuneCookieFragment) }
        binding.loveButton.onClick { findNavController().navigate(R.id.loveCompatibilityFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null result, sign or id, or an id of 0 or less, ends the coroutine before any sign
            // view is touched.
            val signId = signRepository.fetchSign()?.sign?.id?.takeIf { it > 0 } ?: return@launch
            val sign = ZodiacSign.fromId(signId)
            binding.signbar.signImage.setImageResource(sign.icon)
            binding.signbar.signLabel.text = sign.title
            binding.signbar.signPeriod.text = sign.period
            // Runs after the sign bar is filled, so a failed request still leaves the sign shown.
            val rating = try {
                service.getHoroscopeRating(signId)
            } catch (e: Exception) {
                // Offline or the site failed: the ratings stay empty.
                e.printStackTrace()
                return@launch
            }
            binding.horoscope.sexRating.count = rating.sex
            binding.horoscope.hustleRating.count = rating.hustle
            binding.horoscope.vibeRating.count = rating.vibe
            binding.horoscope.successRating.count = rating.success
            // Averages the four ratings, rounding halves up by adding 2 before integer division.
            // For example, 3, 4, 4, 5 sums to 16 and (16 + 2) / 4 = 4; 3, 3, 4, 4 gives (14 + 2) /
            // 4 = 4.
            binding.signbar.signRating.count = (rating.sex + rating.hustle + rating.vibe + rating.success + 2) / 4
        }
    }
}
