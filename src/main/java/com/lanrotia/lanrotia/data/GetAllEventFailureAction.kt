/*
 * Keeps one throwable and passes it to the stored failure handler whenever invoked.
 */
package com.lanrotia.lanrotia.data

class GetAllEventFailureAction(
    private val failureHandler: (error: Throwable) -> Unit,
    private val t: Throwable
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
