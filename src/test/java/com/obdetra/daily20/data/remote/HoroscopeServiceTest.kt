/*
 * Runs the HTML-scraping Retrofit service against a local mock server. It checks which parts of
 * each page land in the result fields, and which paths and bodies the service requests. serve
 * wraps each sample in html and body, and stars builds the rating links. Each sample carries just
 * the nesting and class names the parse needs, so a change to the service's selectors shows up
 * here.
 */
package com.obdetra.daily20.data.remote

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.droidsonroids.retrofit2.JspoonConverterFactory
import retrofit2.Retrofit

class HoroscopeServiceTest {
    private val server = MockWebServer()
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(JspoonConverterFactory.create())
        .build()
        .create(HoroscopeService::class.java)

    @After
    fun tearDown() = server.shutdown()

    private fun serve(body: String) = server.enqueue(MockResponse().setBody("<html><body>$body</body></html>"))

    /**
     * Builds one link per rating holding five icons, the first n marked highlight. For example,
     * stars(2, 0) gives a link with two highlighted and three plain icons, then a link with five
     * plain ones.
     */
    private fun stars(vararg lit: Int) = lit.joinToString("") { n ->
        "<a>" + (1..5).joinToString("") { if (it <= n) "<i class=\"highlight\"></i>" else "<i></i>" } + "</a>"
    }

    @Test
    fun periodPageGivesRatingsAndParagraphText() = runBlocking {
        serve(
            "<div class=\"grid grid-right-sidebar primis-rr\"><main><div class=\"grid grid-2\">" +
                "<div class=\"module-skin module-star-ratings\"><div>${stars(1, 2, 3, 4)}</div></div></div>" +
                "<div class=\"main-horoscope\"><p><strong>Today</strong> - A calm day.<br>Rest well.<br>x</p><p>Other</p></div></main></div>"
        )
        val horoscope = service.getHoroscopeForPeriod("general", "daily-today", 3)
        // Each link's count of highlighted icons becomes one rating, in the order sex, hustle,
        // vibe, success.
        assertEquals(listOf(1, 2, 3, 4), listOf(horoscope.sex, horoscope.hustle, horoscope.vibe, horoscope.success))
        // Breaks become newlines and the strong text stays inline. In this sample the trailing x
        // after the last break is not kept, and neither is the second paragraph.
        assertEquals("Today - A calm day.\nRest well.", horoscope.description)
        // The path joins category and period, with the sign number as a query.
        assertEquals("/us/horoscopes/general/horoscope-general-daily-today.aspx?sign=3", server.takeRequest().path)

        serve(
            "<div class=\"grid grid-right-sidebar primis-rr\"><main><div class=\"grid grid-2\">" +
                "<div class=\"module-skin module-star-ratings\"><div>${stars(5, 0, 2, 1)}</div></div></div></main></div>"
        )
        val rating = service.getHoroscopeRating(7)
        assertEquals(listOf(5, 0, 2, 1), listOf(rating.sex, rating.hustle, rating.vibe, rating.success))
    }

    @Test
    fun textPagesSkipLinksAndKeepLineBreaks() = runBlocking {
        serve("<div class=\"grid grid-right-sidebar\"><main><div class=\"main-horoscope\"><p>Number day.<br>Count <a>more</a> on it.</p></div></main></div>")
        // The link's text is dropped, leaving the two spaces around it.
        assertEquals("Number day.\nCount  on it.", service.getNumberHoroscope("today", 1).description)
        assertEquals("/us/horoscopes/numerology/horoscope-numerology-today.aspx?sign=1", server.takeRequest().path)

        serve("<div class=\"grid grid-right-sidebar game-container primis-rr\"><main><div><h2>Aries</h2><p>intro</p><p>Good match.</p></div></main></div>")
        // Of the two paragraphs, only the one after the intro is kept.
        assertEquals("Good match.", service.getCompatibility(1, 5).description)

        serve("<div class=\"grid grid-right-sidebar game-container primis-rr\"><main><form><div><p>Luck is near.</p></div></form></main></div>")
        assertEquals("Luck is near.", service.getCookie("id-1").description)
        // Discards the compatibility request, which was never taken, so the next one is the
        // cookie's.
        server.takeRequest()
        // The cookie request carries the id in its body rather than in the path.
        assertEquals("UniqueID=id-1", server.takeRequest().body.readUtf8())
    }

    @Test
    fun signPageKeepsTextBeforeColon() = runBlocking {
        // Each of the first five headings keeps only the text before its colon; the colour heading
        // has no colon and stays whole.
        val first = listOf("Fire", "Positive", "Cardinal", "Mars", "First House").joinToString("") { "<h3>$it: more</h3>" }
        serve(
            "<div class=\"grid grid-right-sidebar profile-content primis-rr\"><main><div class=\"module-skin\"><div>" +
                "<div>$first</div><div><h3>Red</h3></div></div></div></main></div>"
        )
        val sign = service.getSignDescription("aries")
        assertEquals(
            listOf("Fire", "Positive", "Cardinal", "Mars", "First House", "Red"),
            listOf(sign.element, sign.polarity, sign.quality, sign.planet, sign.house, sign.color)
        )
    }
}
