/*
 * Wraps failureHandler and a throwable so both are delivered on invoke.
 */
package com.lanrotia.lanrotia.data

class DeviceTokenFailure(
    private val failureHandler: (Throwable) -> Unit,
    private val t: Throwable
) : () -> Unit {
    override fun invoke() = failureHandler(t)
}
