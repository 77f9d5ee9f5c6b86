package com.lanrotia.lanrotia.data

/** Passes the original failure on once the token expiry check has run. */
internal class CallUserVideoFailureLambda(
    private val failureHandler: (Throwable) -> Unit,
    private val t: Throwable
) : Function0<Unit> {
    /**
     * Forwards the stored non-null throwable to the caller's failure handler.
     */
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
