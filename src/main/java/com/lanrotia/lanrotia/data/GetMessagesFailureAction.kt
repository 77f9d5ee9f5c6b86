/*
 * Wraps a possibly null throwable and hands it to failureHandler whenever invoked.
 */
package com.lanrotia.lanrotia.data

class GetMessagesFailureAction(
    private val failureHandler: (error: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
