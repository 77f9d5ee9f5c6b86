/*
 * Holds a non-null throwable and passes it to failureHandler each time it is invoked.
 */
package com.lanrotia.lanrotia.data

class GetTranslateStatusFailureAction(
    private val failureHandler: (error: Throwable) -> Unit,
    private val t: Throwable
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
