/*
 * Registers the numerology, compatibility and rate-us view models with Koin. The two view models
 * that check the connection also get the horoscope site's host, which is parsed again from the URL
 * setting each time one of them is built.
 */
package modules

import android.content.Context
import android.net.Uri
import app.lornezo.RateUsViewModel
import com.obdetra.daily20.R
import na.LoveCompatibilityViewModel
import numerology.LifePathNumberViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureModule = module {
    viewModel { RateUsViewModel(get()) }
    viewModel { LifePathNumberViewModel(get(), get(), siteHost(androidContext())) }
    viewModel { LoveCompatibilityViewModel(get(), siteHost(androidContext())) }
}

/** The host the screens check the connection against: the horoscope site's, from its setting. */
private fun siteHost(context: Context) = Uri.parse(context.getString(R.string.horoscope_base_url)).host!!
