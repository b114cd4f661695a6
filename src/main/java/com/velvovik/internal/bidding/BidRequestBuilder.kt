/*
 * Builds the JSON text of an OpenRTB-style bid request with a JSONStringer, written in a fixed
 * order of calls. buildDeviceRequest opens the root object and fills the id, device, regs,
 * currency and timeout fields. addImpression opens the "imp" array and its single object, which
 * the size, app, user and native helpers can then fill. endRequest closes that object and array
 * but leaves the root open. requestId is shared by the root and the impression, and bidFloor holds
 * 0.0 until prepare copies the host's floor into it.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.os.Build
import ads.AdSize
import com.velvovik.internal.mediation.AdRequestBase
import com.velvovik.internal.services.AdSession
import com.velvovik.mediation.bidding.BiddingBase
import com.google.android.play.core.assetpacks.SdkHelpers
import org.json.JSONStringer
import targeting.UserStore
import utils.MathUtils
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * context supplies display metrics and the package name. A null adSize, or one with height 0 or
 * less, makes addAdSize fall back to the screen size in dp.
 */
internal class BidRequestBuilder(@JvmField val context: Context, adSize: AdSize?) : AdRequestBase() {

    /**
     * Generated once for each builder and written as both the root "id" and the impression "id",
     * so one builder serves one request.
     */
    val requestId = UUID.randomUUID().toString()
    @JvmField
    var bidFloor = 0.0
    private val size = adSize

    /** The unit's floor is the host's, and the imp's bidfloor carries it. */
    override fun prepare(unit: BiddingBase) {
        // priceFloor is read only after super.prepare returns, so it reflects anything the base
        // class sets there.
        super.prepare(unit)
        bidFloor = priceFloor
    }

    /** A banner's size, or the screen in dp for a full-screen ad. */
    fun addAdSize(json: JSONStringer): JSONStringer =
        if (size != null && size.height > 0) addBannerFormat(size, json) else addScreenSizeDp(json)

    /**
     * Writes into whatever object is open at the time of the call. storeurl is built from the
     * package name, and privacypolicy is always 1.
     */
    fun addAppInfo(json: JSONStringer): JSONStringer {
        val packageName = context.applicationContext.packageName
        json.key("bundle")
            .value(packageName)
            .key("storeurl")
            .value("https://play.google.com/store/apps/details?id=$packageName")
            .key("privacypolicy")
            .value(1)
        val deviceInfo = AdSession.deviceInfo
        // "name" and "ver" are written only when the session knows them, and null values leave the
        // keys out.
        deviceInfo.appName?.let {
            json.key("name").value(it)
        }
        deviceInfo.appVersion?.let {
            json.key("ver").value(it)
        }
        return json
    }

    /**
     * Uses physical pixels, unlike addScreenSizeDp.
     */
    fun addScreenSize(json: JSONStringer): JSONStringer {
        val metrics = context.resources.displayMetrics
        json.key("w").value(metrics.widthPixels)
        json.key("h").value(metrics.heightPixels)
        return json
    }

    fun addScreenSizeDp(json: JSONStringer): JSONStringer {
        val metrics = context.resources.displayMetrics
        // Pixels are divided by density before MathUtils.round. For example, 1080 px at density
        // 2.75 gives about 392.7.
        json.key("w").value(MathUtils.round(metrics.widthPixels / metrics.density))
        json.key("h").value(MathUtils.round(metrics.heightPixels / metrics.density))
        return json
    }

    fun addUserInfo(json: JSONStringer): JSONStringer {
        val userInfo = UserStore.userInfo
        // Only the codes 1 and 2 write a gender, and any other value leaves the key out.
        when (userInfo.gender) {
            1 -> json.key("gender").value("M")
            2 -> json.key("gender").value("F")
        }
        // An age of 0 or less writes no "yob". Otherwise an age of 30 in year Y gives Y − 30.
        if (userInfo.age > 0) {
            try {
                json.key("yob").value(Calendar.getInstance().get(Calendar.YEAR) - userInfo.age)
            } catch (e: Throwable) {
                SdkHelpers.logError(e, "Calculate User year of birth failed: ", "CAS.AI", e)
            }
        }
        // The ext object is always written and stays empty when getConsent returns null.
        json.key("ext").`object`().apply {
            AdSession.privacyInfo.getConsent("")?.let {
                key("consent").value(if (it) 1 else 0)
            }
        }.endObject()
        return json
    }

    fun addImpression(
        placementId: String, displayManager: String?, displayManagerVersion: String?, json: JSONStringer
    ): JSONStringer {
        // Opens the "imp" array and its only object and leaves both open. endRequest closes them
        // later.
        json.key("imp").array().`object`()
        json.key("id").value(requestId)
        json.key("tagid").value(placementId)
        if (displayManager != null) {
            json.key("displaymanager").value(displayManager)
        }
        if (displayManagerVersion != null) {
            json.key("displaymanagerver").value(displayManagerVersion)
        }
        // The floor is always quoted in USD, which matches the "cur" array written by
        // buildDeviceRequest.
        json.key("bidfloor").value(bidFloor)
            .key("bidfloorcur").value("USD")
            .key("secure").value(AdSession.deviceInfo.secureRequest)
        return json
    }

    /**
     * Only the height picks the slot, and the width of adSize is ignored. Height 250 or more
     * writes 300x250, 90 to 249 writes 728x90, and anything lower (for example 50) writes 320x50.
     * A null size writes nothing.
     */
    fun addBannerFormat(adSize: AdSize?, json: JSONStringer): JSONStringer {
        adSize?.let { adSize ->
            if (adSize.height > 249) {
                json.key("w").value(300).key("h").value(250)
            } else if (adSize.height > 89) {
                json.key("w").value(728).key("h").value(90)
            } else {
                json.key("w").value(320).key("h").value(50)
            }
        }
        return json
    }

    fun buildDeviceRequest(auctionType: Int): JSONStringer {
        // The root object opened here is never closed in this class. endRequest closes only the
        // impression levels.
        val json = JSONStringer().`object`()
        json.key("id").value(requestId)
        // "at" is written only for a positive auction type, so 0 or a negative value leaves it
        // out.
        if (auctionType > 0) json.key("at").value(auctionType)

        val deviceInfo = AdSession.deviceInfo
        json.key("device").`object`()
            .key("geo").`object`().apply {
                UserStore.userInfo.location?.let {
                    key("lat").value(it.latitude)
                        .key("lon").value(it.longitude)
                        .key("accuracy").value(it.accuracy)
                        .key("type").value(1)
                }
                deviceInfo.countryCode?.let {
                    key("country").value(it)
                }
            }.endObject()
            .key("ua").value(deviceInfo.userAgent)
            .key("dnt").value(0).key("lmt").value(deviceInfo.limitAdTracking)
        deviceInfo.ipAddress?.let {
            json.key("ip").value(it)
        }
        deviceInfo.ipv6Address?.let {
            json.key("ipv6").value(it)
        }
        deviceInfo.ifa?.let {
            json.key("ifa").value(it)
        }
        json.key("devicetype").value(deviceInfo.deviceType)
            .key("make").value(Build.MANUFACTURER)
            .key("model").value(Build.MODEL)
            .key("os").value("Android")
            .key("osv").value(Build.VERSION.RELEASE)
            .key("language").value(Locale.getDefault().language)
            .key("carrier").value(deviceInfo.carrier)
            .key("connectiontype").value(AdSession.connection.connectionType())

        val privacy = AdSession.privacyInfo
        // Any deviceIdMode other than 1 sends the hashed id when it exists.
        if (privacy.deviceIdMode != 1) {
            deviceInfo.dpidMd5?.let {
                json.key("dpidmd5").value(it)
            }
        }

        val displayMetrics = context.resources.displayMetrics
        // Unlike addScreenSizeDp, these are raw pixels, along with the density as pxratio and the
        // dpi as ppi.
        json.key("w").value(displayMetrics.widthPixels)
            .key("h").value(displayMetrics.heightPixels)
            .key("pxratio").value(displayMetrics.density)
            .key("ppi").value(displayMetrics.densityDpi)
            .key("ext").`object`().apply {
                deviceInfo.vendorId?.let {
                    key("ifv").value(it)
                }
            }.endObject()
            .endObject()
        json.key("regs").`object`().apply {
            // coppa is written only when getCoppa returns a value, as 1 or 0.
            privacy.getCoppa("")?.let {
                key("coppa").value(if (it) 1 else 0)
            }
            // gdpr is 1 only when regulation equals "gdpr" exactly, and every other value,
            // including null, gives 0.
            key("ext").`object`()
                .key("gdpr").value(if (privacy.regulation == "gdpr") 1 else 0)
                .key("us_privacy")
            // US Privacy string chosen by the CCPA state
            when (privacy.usPrivacyState) {
                // Any state other than 1 or 2, including 0, falls to the last branch.
                1 -> value("1YY-")
                2 -> value("1YN-")
                else -> value("1---")
            }
            endObject()
        }.endObject()
        // The array holds a single currency, USD.
        json.key("cur").array().value("USD").endArray()
        // The timeout is fixed at 2000.
        json.key("tmax").value(2000)
        // The comparison with true makes a null testMode count as off.
        if (AdSession.testMode == true) {
            json.key("test").value(1)
        }
        return json
    }

    fun addNativeRequest(withVideo: Boolean, json: JSONStringer): JSONStringer {
        // The native object is built in a separate stringer and stored as a string under
        // "request", so it appears as escaped text rather than nested JSON. Assets 1 to 10 are
        // always sent, each with required 0.
        json.key("request").value(
            JSONStringer().`object`()
                .key("native").`object`()
                .key("ver").value("1.2")
                .key("context").value(2)
                .key("contextsubtype").value(20).key("plcmttype").value(11)
                .key("plcmtcnt").value(1).key("aurlsupport").value(0)
                .key("privacy").value(1).key("eventtrackers").array()
                .`object`()
                .key("event").value(1)
                .key("methods").array().value(1).value(2).endArray()
                .endObject()
                .`object`()
                .key("event").value(2).key("methods").array().value(1).endArray()
                .endObject()
                .endArray()
                .key("assets").array()

                .`object`()
                .key("id").value(1)
                .key("required").value(0).key("title").`object`()
                .key("len").value(140)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(2)
                .key("required").value(0)
                .key("img").`object`()
                .key("type").value(1)
                .key("hmin").value(50)
                .key("wmin").value(50)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(3)
                .key("required").value(0).key("img").`object`()
                .key("type").value(3)
                .key("hmin").value(627)
                .key("wmin").value(1115)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(4)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(1)
                .key("len").value(25)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(5)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(2)
                .key("len").value(140)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(6)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(3)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(7)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(4)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(8)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(6)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(9)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(11)
                .key("len").value(25)
                .endObject()
                .endObject()

                .`object`()
                .key("id").value(10)
                .key("required").value(0)
                .key("data").`object`()
                .key("type").value(12)
                .key("len").value(25)
                .endObject()
                .endObject()

                .apply {
                    // Asset 11, a video asset taking mp4 from 5 to 60 seconds, is added only when
                    // withVideo is true, so the request carries 10 or 11 assets.
                    if (withVideo) {
                        `object`()
                            .key("id").value(11)
                            .key("required").value(0)
                            .key("video").`object`()
                            .key("mimes").array().value("video/mp4").endArray()
                            .key("minduration").value(5)
                            .key("maxduration").value(60).key("protocols").array()
                            .value(2).value(3).value(5).value(6)
                            .endArray()
                            .endObject()
                            .endObject()
                    }
                }

                .endArray()
                .endObject()
                .endObject()
                .toString()
        ).key("ver").value("1.2")
        // The caller's stringer now holds "request" and "ver" inside the object that was open at
        // the call.
        return json
    }

    /**
     * Closes the innermost object and then an array, which matches the state left by
     * addImpression. If the open levels differ, JSONStringer throws a JSONException.
     */
    fun endRequest(json: JSONStringer): JSONStringer {
        return json.endObject().endArray()
    }
}
