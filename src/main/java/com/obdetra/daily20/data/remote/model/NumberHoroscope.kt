/*
 * Holds the numerology text read from the paragraph inside the main horoscope block, formatted by
 * TextFormatConverter.
 */
package com.obdetra.daily20.data.remote.model

import com.obdetra.daily20.data.remote.converter.TextFormatConverter
import pl.droidsonroids.jspoon.annotation.Selector

class NumberHoroscope {
    @Selector(
        value = "body > div.grid.grid-right-sidebar > main > div.main-horoscope > p",
        converter = TextFormatConverter::class
    )
    lateinit var description: String
}
