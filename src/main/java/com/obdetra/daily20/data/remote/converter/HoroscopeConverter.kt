/*
 * Turns a horoscope block into plain text by reading only its first paragraph. Line breaks in the
 * paragraph become newlines, and stray fragments are dropped.
 */
package com.obdetra.daily20.data.remote.converter

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator
import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class HoroscopeConverter : ElementConverter<String> {

    override fun convert(node: Element, selector: Selector): String? {
        val elements = Collector.collect(Evaluator.Tag("p"), node)
        // Collector walks the node and its descendants in document order, so a nested paragraph
        // counts and only the earliest one is used.
        val firstParagraph = if (elements.isNullOrEmpty()) null else elements[0]
        val text = StringBuilder()

        // Throws if the node holds no <p>, because firstParagraph is null then.
        firstParagraph!!.childNodes().forEach { child ->
            if (child is Element) {
                if (child.tagName() == "br") {
                    text.append("\n")
                } else {
                    text.append(child.text())
                }
            }
            if (child is TextNode) {
                // Drops whitespace and one-character fragments such as a lone separator; for
                // example "<p>Hi<br> <br>there</p>" yields "Hi\n\nthere".
                if (child.text().trim().length > 1) {
                    text.append(child.text())
                }
            }
        }
        // The final trim removes leading and trailing newlines left by outer br tags.
        return text.toString().trim()
    }
}
