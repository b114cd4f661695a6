/*
 * Flattens an element's own child nodes into text. br becomes a newline, other child elements
 * contribute their full text, and text fragments of one visible character or less are skipped.
 */
package com.obdetra.daily20.data.remote.converter

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class TextFormatConverter : ElementConverter<String> {

    override fun convert(node: Element, selector: Selector): String? {
        val text = StringBuilder()

        for (child in node.childNodes()) {
            if (child is Element) {
                when {
                    child.tagName() == "br" -> text.append("\n")
                    // Unlike HoroscopeConverter, this reads the node itself rather than searching
                    // for a paragraph, so a node with no p does not throw.
                    child.tagName() == "a" -> {
                        // links are left out of the text
                    }
                    else -> text.append(child.text())
                }
            }
            if (child is TextNode) {
                if (child.text().trim().length > 1) {
                    text.append(child.text())
                }
            }
        }
        return text.toString().trim()
    }
}
