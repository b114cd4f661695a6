package di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodels.SplashViewModel

val mainModule = module {
    viewModel { SplashViewModel(get()) }
}
