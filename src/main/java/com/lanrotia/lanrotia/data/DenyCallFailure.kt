/*
 * Captures a throwable so that invoking it calls failureHandler with it.
 */
package com.lanrotia.lanrotia.data

class DenyCallFailure(
    private val failureHandler: (Throwable) -> Unit,
    private val t: Throwable
) : () -> Unit {
    override fun invoke() = failureHandler(t)
}
