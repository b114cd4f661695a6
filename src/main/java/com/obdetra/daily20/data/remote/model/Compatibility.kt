/*
 * Holds the compatibility text read from the third child of the game's content div, with line
 * breaks kept and links removed.
 */
package com.obdetra.daily20.data.remote.model

import com.obdetra.daily20.data.remote.converter.TextFormatConverter
import pl.droidsonroids.jspoon.annotation.Selector

class Compatibility {
    @Selector(
        value = "body > div.grid.grid-right-sidebar.game-container.primis-rr > main > div > p:nth-child(3)",
        converter = TextFormatConverter::class
    )
    lateinit var description: String
}
