// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
// Defaults come from the app's defaults XML resource (<defaultsMap><entry><key/><value/></entry>);
// a "fetch" reads the Java system properties named remoteconfig.<key> (for example
// -Dremoteconfig.android_minimum_force_update_version=9999999) and "activate" lays them over the
// defaults. Every call answers with an already completed Task.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String> = emptyMap()
    /**
     * Kept in memory only, so activated values are lost when the process ends; Remote Config keeps
     * them on disk.
     */
    private var activated: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parsed = HashMap<String, String>()
        try {
            appContext().resources.getXml(resourceId).use { parseDefaults(it, parsed) }
        } catch (e: Exception) {
            Log.w(TAG, "Could not read the defaults XML resource $resourceId", e)
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult(null)
    }

    /**
     * The interval is ignored and every fetch rereads the properties, whereas Remote Config skips
     * a fetch made within that interval of the last one.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        val values = HashMap<String, String>()
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                values[name.removePrefix(PROPERTY_PREFIX)] = System.getProperty(name) ?: ""
            }
        }
        synchronized(this) { fetched = values }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun activate(): Task<Boolean> {
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch(settings.minimumFetchIntervalInSeconds)
        return activate()
    }

    @Synchronized
    private fun value(key: String): String? = activated[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    /**
     * An activated value that does not parse gives 0 here; Remote Config falls back to the default
     * value for that key instead.
     */
    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = value(key)?.trim()?.lowercase() in TRUE_VALUES

    private fun parseDefaults(parser: XmlResourceParser, into: MutableMap<String, String>) {
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) into[key] = value ?: ""
                    tag = null
                }
            }
            event = parser.next()
        }
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private const val PROPERTY_PREFIX = "remoteconfig."
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig().also { instance = it }

        // The running application, as FirebaseApp would hold it.
        private fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
