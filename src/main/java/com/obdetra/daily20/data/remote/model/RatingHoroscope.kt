/*
 * Maps the daily general page to its four star ratings only, with no horoscope text.
 */
package com.obdetra.daily20.data.remote.model

import com.obdetra.daily20.data.remote.converter.RatingConverter
import pl.droidsonroids.jspoon.annotation.Selector

class RatingHoroscope {
    /**
     * These selectors repeat those in PeriodHoroscope, so a layout change on the star-ratings box
     * must be made in both classes.
     */
    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(2)",
        converter = RatingConverter::class
    )
    /**
     * Each value is the number of highlighted children of one link, so it is zero or more.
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
}
