package di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import questions.OnboardingViewModel
import viewmodel.PaywallViewModel
import viewmodels.SplashViewModel

val mainModule = module {
    viewModel { SplashViewModel(get()) }
    viewModel { OnboardingViewModel(get()) }
    viewModel { PaywallViewModel(get()) }
}
