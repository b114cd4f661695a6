package com.velvovik.internal.services

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import java.net.Inet4Address
import java.security.MessageDigest
import java.net.NetworkInterface

/**
 * Device and app facts sent with bid requests, shared through AdSession.
 */
internal class DeviceInfo {
    /** The IPv4 address, else the IPv6 one stands in: a bid request needs one of them. */
    @JvmField
    @Volatile
    var ipAddress: String? = null
    @JvmField
    @Volatile
    var fallbackIpAddress: String? = null
    /**
     * ipv4 and ipv6 are other names for ipAddress and fallbackIpAddress.
     */
    var ipv4
        get() = ipAddress
        set(value) { ipAddress = value }
    var ipv6
        get() = fallbackIpAddress
        set(value) { fallbackIpAddress = value }
    val ipv6Address get() = fallbackIpAddress
    /** The app's id of its user, sent with bid requests. */
    @JvmField
    var userId: String? = null
    /** ISO-3 country code. */
    var countryCode: String? = null
    var location: String? = null
    @Volatile
    var appSetId: String? = null
    var operatorName: String? = null
    var advertisingId: String? = null
    var deviceId: String? = null
    var limitAdTracking = 0
    /**
     * Starts at 1, so secureRequest is 0 until this is set to 0.
     */
    var cleartextAllowed = 1
    /** 4 phone, 5 tablet. */
    var deviceType = 4
    var appName: String? = null
    var appVersion: String? = null
    var userAgent: String? = null
    val ifa get() = advertisingId
    val carrier get() = operatorName
    val vendorId get() = appSetId
    /** 1: the app allows no cleartext traffic, so ads must come over https. */
    val secureRequest get() = if (cleartextAllowed == 0) 1 else 0
    /** The MD5 of the Android ID, in hex. */
    val dpidMd5 get() = deviceId?.let { id ->
        MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** Drops the values read from the device, so each settings load reads them again. */
    fun reset() {
        // deviceId, the IP addresses and the app fields are kept across reset.
        advertisingId = null
        limitAdTracking = 0
        operatorName = null
    }

    fun applyContext(context: Context, activity: Activity?) {
        val pm = context.packageManager
        appName = context.applicationInfo.loadLabel(pm).toString()
        // versionName may be null, and a missing package also gives null.
        appVersion = try {
            pm.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun loadInfo(context: Context) {
        // Null where the system property is not set.
        userAgent = System.getProperty("http.agent")
    }

    /** This device's id for the app's test device list: its Android ID. */
    fun getTestDeviceId(context: Context): String? {
        // Read once and kept. The upper-cased id is also what dpidMd5 hashes.
        if (deviceId == null) {
            // A null answer is not kept, so the next call reads the setting again.
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.uppercase()
        }
        return deviceId
    }

    /**
     * On Android 11 and later, a package hidden by package visibility rules also counts as not
     * installed.
     */
    fun isAppInstalled(context: Context, pkg: String) = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Takes the first address of each family that a network interface holds. */
    fun collectIPAddress() {
        // A null enumeration ends the scan without changing anything.
        for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return) {
            for (address in networkInterface.inetAddresses) {
                // Loopback and link-local addresses are skipped.
                if (address.isLoopbackAddress || address.isLinkLocalAddress) continue
                // A value already set is kept, so the first address found wins. Later calls never
                // replace it.
                if (address is Inet4Address) ipv4 = ipv4 ?: address.hostAddress
                else ipv6 = ipv6 ?: address.hostAddress
            }
        }
    }
}
