package com.obdetra.daily20.data.remote

import com.obdetra.daily20.data.remote.model.Compatibility
import com.obdetra.daily20.data.remote.model.Cookie
import com.obdetra.daily20.data.remote.model.NumberHoroscope
import com.obdetra.daily20.data.remote.model.PeriodHoroscope
import com.obdetra.daily20.data.remote.model.RatingHoroscope
import com.obdetra.daily20.data.remote.model.SignDescription
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns an HTML page, not JSON; the model classes map it through jspoon CSS selectors
 * and the converters in the converter package, so a page layout change breaks parsing rather than
 * the request.
 */
interface HoroscopeService {

    /**
     * GET {host}/us/horoscopes/{type}/horoscope-{type}-{period}.aspx
     *  @Query "sign"
     */
    @GET("us/horoscopes/{type}/horoscope-{type}-{period}.aspx")
    suspend fun getHoroscopeForPeriod(
        @Path("type") type: String,
        @Path("period") period: String,
        @Query("sign") sign: Int
    ): PeriodHoroscope

    /**
     * GET {host}/us/horoscopes/general/horoscope-general-daily-today.aspx
     *  @Query "sign"
     */
    @GET("us/horoscopes/general/horoscope-general-daily-today.aspx")
    suspend fun getHoroscopeRating(
        @Query("sign") sign: Int
    ): RatingHoroscope

    /**
     * GET {host}/us/horoscopes/numerology/horoscope-numerology-{period}.aspx
     *  @Query "sign"
     */
    @GET("us/horoscopes/numerology/horoscope-numerology-{period}.aspx")
    suspend fun getNumberHoroscope(
        @Path("period") period: String,
        @Query("sign") sign: Int
    ): NumberHoroscope


    /**
     * Get the love compatibility of two signs:
     * GET {host}/us/games/compatibility/game-love-compatibility.aspx
     */
    @GET("us/games/compatibility/game-love-compatibility.aspx")
    suspend fun getCompatibility(
        @Query("ZodiacSignSelector_alphastring") zodiacSign: Int,
        @Query("PartnerZodiacSignSelector_alphastring") partnerSign: Int
    ): Compatibility


    /**
     * Get the description for each sign:
     * GET {host}/zodiac-signs/{sign}
     */
    @GET("zodiac-signs/{sign}")
    suspend fun getSignDescription(
        @Path("sign") sign: String
    ): SignDescription

    /**
     * Get a fortune cookie. The unique ID is sent as the form field "UniqueID".
     * POST {host}/us/games/divination/game-fortune-cookie.aspx
     */
    @FormUrlEncoded
    @POST("us/games/divination/game-fortune-cookie.aspx")
    suspend fun getCookie(@Field("UniqueID") uniqueId: String): Cookie

}
