/*
 * Runs on a worker thread and fetches settings over HTTP. On success it caches the raw JSON under
 * the manager's settings key and then passes the parsed data to the manager. On any failure it
 * only logs and posts the manager's connection-error task, so the cached settings stay as they
 * were.
 */
package com.velvovik.internal

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.velvovik.internal.impl.ManagerImpl
import com.velvovik.sdk.base.AppExecutors
import utils.getCleverPreferences
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Loads the manager's settings from the settings server, caches them and applies them. The
 * server's address is the system property cas.settings.url unless url is given.
 */
internal class SettingsLoader(
    private val context: Context,
    private val manager: ManagerImpl,
    private val adTypes: Int,
    private val url: String?,
    private val extraQuery: String?
) : Runnable {

    override fun run() {
        val json = try {
            // A url passed to the constructor takes priority over the system property.
            val base = url ?: System.getProperty("cas.settings.url", "http://localhost:8090/settings")
            // Only managerId is URL-encoded; extraQuery is appended as given. For example, "my
            // app", types 7 and "x=1" give "id=my+app&types=7&x=1".
            val query = "id=" + URLEncoder.encode(manager.managerId, "UTF-8") + "&types=" + adTypes +
                    (extraQuery?.let { "&$it" } ?: "")
            val connection = URL("$base?$query").openConnection() as HttpURLConnection
            // Connect and read each have their own 10 s limit.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                // Any status other than 200 becomes an IOException, so the catch handles it the
                // same way as a network failure.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP " + connection.responseCode)
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // The connection is released whether reading succeeded or threw.
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("CAS.AI", "Load settings failed: $e")
            // 20: the manager's connection-error task, which reports "No connection".
            AppExecutors.mediation.post(manager.ManagerTask(20, null))
            return
        }
        // Unlike the cached path in MediationData, this does not set x, so freshly loaded data
        // keeps x false.
        val data = Gson().fromJson(json, MediationData::class.java)
        // The cache is written before the manager gets the data, using the key CacheUtils builds
        // from this manager's id.
        context.getCleverPreferences().edit().putString(CacheUtils.getSettingsKey(manager), json).apply()
        manager.onSettingsLoaded(data)
    }
}
