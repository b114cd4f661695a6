/*
 * Reads six traits from the headings of a sign's profile box. Each value is the heading text up to
 * its first colon, taken by DescriptionConverter.
 */
package com.obdetra.daily20.data.remote.model

import com.obdetra.daily20.data.remote.converter.DescriptionConverter
import pl.droidsonroids.jspoon.annotation.Selector

class SignDescription {
    /**
     * The first five fields come from h3 positions 1 to 5 of the first column, in the order
     * element, polarity, quality, planet, house.
     */
    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(1)",
        converter = DescriptionConverter::class
    )
    /**
     * If the parser never assigns this lateinit field, reading it throws.
     */
    lateinit var element: String

    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(2)",
        converter = DescriptionConverter::class
    )
    lateinit var polarity: String

    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(3)",
        converter = DescriptionConverter::class
    )
    lateinit var quality: String

    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(4)",
        converter = DescriptionConverter::class
    )
    lateinit var planet: String

    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(1) > h3:nth-child(5)",
        converter = DescriptionConverter::class
    )
    lateinit var house: String

    /**
     * Color is the only value taken from the second column, as its first heading.
     */
    @Selector(
        value = "body > div.grid.grid-right-sidebar.profile-content.primis-rr > main > div.module-skin > div > div:nth-child(2) > h3:nth-child(1)",
        converter = DescriptionConverter::class
    )
    lateinit var color: String
}
