package modules

import android.content.Context
import android.content.SharedPreferences
import com.obdetra.daily20.R
import com.obdetra.daily20.data.remote.HoroscopeService
import horoscope.HoroscopeRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.droidsonroids.retrofit2.JspoonConverterFactory
import retrofit2.Retrofit
import sign.SignRepository

val dataModule = module {
    // The app's saved values (profile from onboarding and the like), read and written by key.
    single<SharedPreferences> { androidContext().getSharedPreferences("daily20", Context.MODE_PRIVATE) }
    single<HoroscopeService> {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.horoscope_base_url))
            .addConverterFactory(JspoonConverterFactory.create())
            .build()
            .create(HoroscopeService::class.java)
    }
    single { HoroscopeRepository(get()) }
    single { SignRepository(get()) }
}
