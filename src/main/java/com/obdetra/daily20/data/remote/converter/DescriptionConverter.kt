/*
 * Returns the element's text up to its first colon, so "A: b" gives "A"; text without a colon is
 * returned whole.
 */
package com.obdetra.daily20.data.remote.converter

import org.jsoup.nodes.Element
import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class DescriptionConverter : ElementConverter<String> {

    override fun convert(node: Element, selector: Selector): String? {
        return node.text().split(":").first()
    }
}
