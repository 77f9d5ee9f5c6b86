/*
 * Keeps one possibly null throwable and passes it to the stored failure handler when invoked.
 */
package com.lanrotia.lanrotia.data

class GetChatHistoryFailureAction(
    private val failureHandler: (error: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
