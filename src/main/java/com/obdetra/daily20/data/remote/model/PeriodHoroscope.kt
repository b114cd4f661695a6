/*
 * Maps a period horoscope page to four star ratings and its text. Each rating is the highlight
 * count of one link in the star-ratings box, and the text is the first paragraph of the main
 * horoscope block.
 */
package com.obdetra.daily20.data.remote.model

import com.obdetra.daily20.data.remote.converter.HoroscopeConverter
import com.obdetra.daily20.data.remote.converter.RatingConverter
import pl.droidsonroids.jspoon.annotation.Selector

class PeriodHoroscope {
    /**
     * Links map by position: 1 is sex, 2 hustle, 3 vibe, 4 success, which differs from the field
     * order here.
     */
    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(2)",
        converter = RatingConverter::class
    )
    /**
     * The default 0 stays only if the parser leaves the field unset.
     */
    var hustle: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(1)",
        converter = RatingConverter::class
    )
    var sex: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(4)",
        converter = RatingConverter::class
    )
    var success: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(3)",
        converter = RatingConverter::class
    )
    var vibe: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.main-horoscope",
        converter = HoroscopeConverter::class
    )
    /**
     * Defaulting to an empty string means reading the field never throws, unlike a lateinit field
     * that is never assigned.
     */
    var description: String = ""


}
