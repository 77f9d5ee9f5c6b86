/*
 * Picks the host and port for the connectivity check, taking the internet.probe system property
 * over the caller's values when it is set.
 */
package com.lanrotia.lanrotia.util

import java.net.InetSocketAddress

/**
 * The address the internet check connects to. Unset, it is the code's own address; when the JVM property
 * `internet.probe` is set (`host:port`, e.g. the local backend stand-in's `127.0.0.1:8099`), runs and tests
 * probe that address on this machine instead.
 */
object InternetProbe {
    const val PROPERTY = "internet.probe"

    @JvmStatic
    fun address(host: String, port: Int): InetSocketAddress {
        val set = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: return InetSocketAddress(host, port)
        // Split at the last colon: "probe-host:8099" gives host "probe-host" and port 8099.
        // InetSocketAddress tries to resolve the host when it is built.
        return InetSocketAddress(set.substringBeforeLast(':'), set.substringAfterLast(':').toInt())
    }
}
