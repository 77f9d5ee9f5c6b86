/*
 * Deferred action that hands its saved throwable to failureHandler on invoke.
 */
package com.lanrotia.lanrotia.data

class DeleteAccountOnFailure(
    private val failureHandler: (Throwable) -> Unit,
    private val t: Throwable
) : () -> Unit {
    override fun invoke() {
        failureHandler.invoke(t)
    }


}
