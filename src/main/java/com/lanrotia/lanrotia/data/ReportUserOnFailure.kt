/*
 * Packages a failure handler with the throwable it should receive as a no-argument function.
 */
package com.lanrotia.lanrotia.data

class ReportUserOnFailure(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
