/*
 * Holds the throwable until invocation, then forwards it to failureHandler.
 */
package com.lanrotia.lanrotia.data

class AllRepositoryInAppCallHeartbeatOnFailure(
    val failureHandler: (Throwable) -> Unit,
    private val t: Throwable,
) : () -> Unit {
    override operator fun invoke() {
        failureHandler(t)
    }
}
