/*
 * Stores a possibly null throwable and forwards it to failureHandler each time it is invoked.
 */
package com.lanrotia.lanrotia.data

class GetPostsFailureAction(
    private val failureHandler: (error: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
