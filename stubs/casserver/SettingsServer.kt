// Stand-in for the ad SDK's settings server, on this machine: builds each manager's settings from its request.
package casserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Answers GET /settings?id=<manager id>&types=<ad type mask> with settings that mediate every
 * requested type through the placeholder network. Its address goes in the system property
 * cas.settings.url.
 */
class SettingsServer(port: Int = 0) {
    /** Interstitial interval and banner refresh in seconds; consent required and its mode. */
    var interstitialInterval = 30
    var bannerRefresh = 30
    var consentRequired = 1
    var consentMode = 1

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url get() = "http://127.0.0.1:${server.address.port}/settings"

    init {
        server.createContext("/settings") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val id = query["id"].orEmpty()
            val types = query["types"]?.toIntOrNull()
            val body = if (id.isEmpty() || types == null) null else settings(id, types)
            val bytes = (body ?: "missing id or types").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 400 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** One placeholder network entry; a floor for each requested type, none for the others. */
    private fun settings(id: String, types: Int): String {
        fun floor(flag: Int) = if (types and flag != 0) "[1.0]" else "[]"
        val placement = id.replace("\"", "")
        return """{"a":${floor(1)},"b":${floor(2)},"c":${floor(4)},""" +
                """"d":[{"net":"Placeholder","id":"$placement"}],""" +
                """"f":$consentRequired,"g":$consentMode,"m":$bannerRefresh,"n":$interstitialInterval}"""
    }

    fun stop() = server.stop(0)
}
