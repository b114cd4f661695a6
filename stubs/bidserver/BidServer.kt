// Stand-in for the ad networks' OpenRTB bid servers (myTarget, Vungle, AdColony), on this machine.
package bidserver

import adnetwork.StandIn
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers each OpenRTB request with one bid on its impression at the stand-in's price for the
 * tagid, or 204 when the tag has no fill or the price is under the bidfloor. The bid's notice URLs
 * come back to /notice, which adds each to StandIn.notices. The bidders read its addresses from
 * the system properties cas.bid.mytarget.url, cas.bid.vungle.url and cas.bid.adcolony.url.
 */
class BidServer(port: Int = 0) {
    /** The request bodies, in arrival order. */
    val requests = CopyOnWriteArrayList<JSONObject>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/notice") { exchange ->
            StandIn.notices += exchange.requestURI.query.orEmpty().split('&').joinToString(" ") { it.substringAfter('=') }
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.createContext("/") { exchange ->
            val request = JSONObject(exchange.requestBody.bufferedReader().readText())
            requests += request
            val bid = bid(exchange.requestURI.path, request)?.toString()?.toByteArray()
            exchange.sendResponseHeaders(if (bid == null) 204 else 200, bid?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (bid != null) it.write(bid) }
        }
        server.start()
    }

    private fun bid(path: String, request: JSONObject): JSONObject? {
        val imp = request.getJSONArray("imp").getJSONObject(0)
        val tag = imp.getString("tagid")
        val price = StandIn.price(tag)
        if (StandIn.loadError(tag) != null || price < imp.optDouble("bidfloor", 0.0)) return null
        fun notice(kind: String, value: String) = "$url/notice?path=$path&tag=$tag&kind=$kind&price=$value"
        val bid = JSONObject().put("id", "bid-$tag").put("impid", imp.getString("id")).put("price", price)
            .put("adm", "<ad $tag>")
            .put("nurl", notice("win", "\${AUCTION_PRICE}"))
            .put("lurl", notice("loss", "\${AUCTION_PRICE}"))
            .put("burl", notice("billing", "\${AUCTION_PRICE}"))
        return JSONObject().put("id", request.getString("id")).put("cur", "USD")
            .put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid))))
    }

    fun stop() = server.stop(0)
}
