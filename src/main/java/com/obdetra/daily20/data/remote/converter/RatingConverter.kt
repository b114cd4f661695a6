/*
 * Scores a rating widget by counting its direct children that carry the "highlight" class, for
 * example three highlighted icons out of five give 3.
 */
package com.obdetra.daily20.data.remote.converter

import org.jsoup.nodes.Element
import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

const val ELEMENT_CLASS = "highlight"

class RatingConverter : ElementConverter<Int> {

    override fun convert(node: Element, selector: Selector): Int? {
        var count = 0
        for (child in node.children()) {
            // Only direct children are checked, so highlighted descendants deeper down are not
            // counted; no matches gives 0, never null.
            if (child.hasClass(ELEMENT_CLASS)) {
                count++
            }
        }
        return count
    }
}
