package com.velvovik.internal

import android.content.Context
import com.google.gson.Gson
import com.velvovik.mediation.MediationConfig
import utils.getCleverPreferences

/**
 * The mediation settings as the settings server sends them. a, b and c are the banner,
 * interstitial and rewarded floors of the networks in d, index by index.
 */
internal class MediationData {
    /**
     * Unset means an empty array, a null string, 0, or -1 for m, n and w; merge reads each field
     * this way.
     */
    var a = FloatArray(0)
    var b = FloatArray(0)
    var c = FloatArray(0)
    var d: Array<MediationConfig> = emptyArray()
    /** Consent string. */
    var e: String? = null
    /** Above 0: consent is required. */
    var f = 0
    /** Consent mode: 0 closes the flow, otherwise the consent dialog is shown (2 prefers UMP). */
    var g = 0
    /** Child-directed (bits 1, 2) and age-restricted (bits 4, 8) flags. */
    var h = 0
    /** AdMob app id. */
    var i: String? = null
    /** AppLovin key. */
    var k: String? = null
    /** Banner refresh in seconds. */
    var m = -1
    /** Interstitial interval in seconds. */
    var n = -1
    /** Analytics mode. */
    var q = 0
    /** Load timeout in seconds. */
    var r = 0
    /** IP address, country ISO-2 and ISO-3, location. */
    var s: String? = null
    var t: String? = null
    var u: String? = null
    var v: String? = null
    /** Percent of the age block to comply with, 0..100. */
    var w = -1
    /** Applied already, so no fresh settings need loading. */
    var x = false

    /** Fills what this data leaves unset from the other. */
    fun merge(other: MediationData) {
        // Arrays are taken whole from the other data, never merged element by element.
        if (a.isEmpty()) a = other.a
        if (b.isEmpty()) b = other.b
        if (c.isEmpty()) c = other.c
        if (d.isEmpty()) d = other.d
        e = e ?: other.e
        // For f, g, h, q and r, 0 counts as unset, so a 0 here is always replaced by the other's
        // value.
        if (f == 0) f = other.f
        if (g == 0) g = other.g
        if (h == 0) h = other.h
        i = i ?: other.i
        k = k ?: other.k
        // For m, n and w only a negative value counts as unset, so 0 is kept.
        if (m < 0) m = other.m
        if (n < 0) n = other.n
        if (q == 0) q = other.q
        if (r == 0) r = other.r
        s = s ?: other.s
        t = t ?: other.t
        u = u ?: other.u
        v = v ?: other.v
        if (w < 0) w = other.w
    }

    companion object {
        /** Settings cached from an earlier load; they are applied without loading again. */
        fun load(context: Context, key: String): MediationData? =
            parse(context.getCleverPreferences().getString(key, null))

        /** Settings bundled with the app as the raw resource named by the key. */
        fun loadDefault(context: Context, key: String): MediationData? {
            // The name is looked up at run time, so the key must also be a valid raw resource
            // name.
            val id = context.resources.getIdentifier(key, "raw", context.packageName)
            // 0 means there is no raw resource of that name, so no bundled settings exist.
            if (id == 0) return null
            return parse(context.resources.openRawResource(id).bufferedReader().use { it.readText() })
        }

        /**
         * Null text gives null. Parsed data is marked applied whether it came from the cache or
         * from a resource.
         */
        private fun parse(json: String?): MediationData? =
            json?.let { Gson().fromJson(it, MediationData::class.java) }?.apply { x = true }
    }
}
