/*
 * Holds the online and in-call user counts, each null when absent.
 */
package com.lanrotia.lanrotia.data.response

data class SystemBody(
    val nrOfUsersOnline: Int? = null,
    val nrOfUsersBusyInCalls: Int? = null)
