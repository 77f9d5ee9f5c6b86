/*
 * Carries a possibly null throwable and hands it to failureHandler upon each invocation.
 */
package com.lanrotia.lanrotia.data

class GetPostsUserFailureAction(
    private val failureHandler: (error: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
