// Stand-in for the horoscope website behind data/remote/HoroscopeService: a small HTTP server on this machine
// that builds each page from the request (sign, period, partner...) out of horoscope-site.json, in the form the
// jspoon models and converters parse.
package site

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject

class HoroscopeSite(port: Int = 0) {
    private val data = JSONObject(javaClass.getResource("/site/horoscope-site.json")!!.readText())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = params(exchange.requestURI.rawQuery) + params(exchange.requestBody.readBytes().decodeToString())
        val page = horoscope.matchEntire(path)?.let { periodPage(it.groupValues[1], it.groupValues[2], query["sign"]) }
            ?: when {
                path.endsWith("game-love-compatibility.aspx") -> compatibilityPage(
                    query["ZodiacSignSelector_alphastring"], query["PartnerZodiacSignSelector_alphastring"]
                )
                path.endsWith("game-fortune-cookie.aspx") && query["UniqueID"] != null -> cookiePage(query.getValue("UniqueID"))
                path.startsWith("/zodiac-signs/") -> signPage(path.removePrefix("/zodiac-signs/"))
                else -> null
            }
        val body = (page?.let { "<html><body>$it</body></html>" } ?: "not found").toByteArray()
        exchange.sendResponseHeaders(if (page == null) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun params(text: String?) = text.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun sign(id: String?) = data.getJSONArray("signs").optJSONObject((id?.toIntOrNull() ?: 0) - 1)

    private fun number(id: String?): JSONObject? {
        val number = id?.toIntOrNull()?.takeIf { it > 0 } ?: return null
        val traits = data.getJSONArray("numbers")
        return JSONObject().put("name", "Number $number").put("trait", traits.getString((number - 1) % traits.length()))
            .put("ratings", sign(((number - 1) % 12 + 1).toString())!!.getJSONArray("ratings"))
    }

    private fun periodPage(type: String, period: String, signId: String?): String? {
        val sign = if (type == "numerology") number(signId) else sign(signId)
        if (sign == null) return null
        val texts = data.getJSONObject("periods").optJSONObject(type) ?: return null
        val text = texts.optString(period).ifEmpty { return null }
        val shift = texts.names()!!.let { names -> (0 until names.length()).indexOfFirst { names[it] == period } }
        val ratings = sign.getJSONArray("ratings").let { r -> (0 until 4).map { (r.getInt(it) + shift) % 5 + 1 } }
        val stars = ratings.joinToString("") { n ->
            "<a>" + (1..5).joinToString("") { if (it <= n) "<i class=\"highlight\"></i>" else "<i></i>" } + "</a>"
        }
        return "<div class=\"grid grid-right-sidebar primis-rr\"><main><div class=\"grid grid-2\">" +
            "<div class=\"module-skin module-star-ratings\"><div>$stars</div></div></div>" +
            "<div class=\"main-horoscope\"><p>${sign.getString("name")}: ${text.format(sign.getString("trait"))}</p></div></main></div>"
    }

    private fun compatibilityPage(first: String?, second: String?): String? {
        val a = sign(first) ?: return null
        val b = sign(second) ?: return null
        val text = data.getString("compatibility").format(a.getString("name"), b.getString("name"), a.getString("trait"), b.getString("trait"))
        return game("<div><h1>${a.getString("name")} &amp; ${b.getString("name")}</h1><h2>Love</h2><p>$text</p></div>")
    }

    private fun cookiePage(uniqueId: String): String {
        val cookies = data.getJSONArray("cookies")
        return game("<form><div><p>${cookies.getString(Math.floorMod(uniqueId.hashCode(), cookies.length()))}</p></div></form>")
    }

    private fun signPage(key: String): String? {
        val signs = data.getJSONArray("signs")
        val sign = (0 until signs.length()).map { signs.getJSONObject(it) }
            .firstOrNull { it.getString("name").equals(key, ignoreCase = true) } ?: return null
        val first = listOf("element", "polarity", "quality", "planet", "house").joinToString("") { "<h3>${sign.getString(it)}</h3>" }
        return "<div class=\"grid grid-right-sidebar profile-content primis-rr\"><main><div class=\"module-skin\"><div>" +
            "<div>$first</div><div><h3>${sign.getString("color")}</h3></div></div></div></main></div>"
    }

    private fun game(content: String) = "<div class=\"grid grid-right-sidebar game-container primis-rr\"><main>$content</main></div>"

    private companion object {
        val horoscope = Regex("/us/horoscopes/(\\w+)/horoscope-\\w+-([\\w-]+)\\.aspx")
    }
}
