/*
 * Puts a configured origin in front of the path and query of a URL, finding the URL's old origin
 * with a regex.
 */
package com.lanrotia.lanrotia.util

/**
 * The one switch that points the app at another backend without a code edit: when the JVM property
 * `backend.url` is set (for example `http://127.0.0.1:8099`, the local backend stand-in used by tests),
 * [rewrite] replaces scheme, host and port of any URL with it and keeps the path and query. Unset or blank,
 * URLs are returned unchanged, so the app uses its own hosts.
 */
object BackendUrl {
    const val PROPERTY = "backend.url"

    /**
     * Matches scheme, "://" and the authority, up to the first /, ? or #.
     */
    private val origin = Regex("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*")

    /** The configured replacement origin (no trailing slash), or null when the app's own URLs apply. */
    @JvmStatic
    fun override(): String? = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun rewrite(url: String): String {
        val base = override() ?: return url
        val match = origin.find(url) ?: return url
        // The matched origin is dropped and the rest is appended to the base. A property value
        // ending in / has already lost the slash in override, so the path keeps exactly one. A URL
        // without a scheme does not match and is returned unchanged.
        return base + url.substring(match.range.last + 1)
    }
}
