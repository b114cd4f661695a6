package di

import amuletpage.AmuletPageViewModel
import app.galladex.GalladexDashboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import productpage.AmuletProductViewModel
import questions.OnboardingViewModel
import viewmodel.AmuletsQuizViewModel
import viewmodels.SplashViewModel

val mainModule = module {
    viewModel { SplashViewModel(get()) }
    viewModel { OnboardingViewModel(get()) }
    viewModel { GalladexDashboardViewModel(get()) }
    viewModel { AmuletsQuizViewModel(get()) }
    viewModel { AmuletProductViewModel() }
    viewModel { AmuletPageViewModel() }
}
