/*
 * Deferred action that hands the stored throwable to failureHandler when invoked.
 */
package com.lanrotia.lanrotia.data

class SetNotificationsFailure(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
