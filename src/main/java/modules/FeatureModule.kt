package modules

import app.lornezo.RateUsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureModule = module {
    viewModel { RateUsViewModel(get()) }
}
