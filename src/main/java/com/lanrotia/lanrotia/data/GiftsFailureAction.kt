/*
 * Packages a failure handler and its throwable as a no-argument function that calls the handler
 * with that throwable.
 */
package com.lanrotia.lanrotia.data

class GiftsFailureAction(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
