/*
 * Wraps failureHandler(t) as a no-argument function that checkTokenExpire can run later.
 */
package com.lanrotia.lanrotia.data

class WomanJoinTheRandomCallFailureHandler(
    private val failureHandler: (t: Throwable?) -> Unit,
    private val t: Throwable?
    ): () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
