package modules

import android.content.Context
import android.content.SharedPreferences
import data.AmuletRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule = module {
    // The app's saved values (profile from onboarding and the like), read and written by key.
    single<SharedPreferences> { androidContext().getSharedPreferences("daily20", Context.MODE_PRIVATE) }
    single { AmuletRepository(get()) }
}
