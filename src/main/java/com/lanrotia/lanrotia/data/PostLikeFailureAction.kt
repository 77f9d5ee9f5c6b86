/*
 * Wraps a possibly null throwable and forwards it to failureHandler on each invocation.
 */
package com.lanrotia.lanrotia.data

class PostLikeFailureAction(
    private val failureHandler: (error: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
