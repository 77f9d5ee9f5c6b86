package com.lanrotia.lanrotia.data

/** Passes the original failure on once the token expiry check has run. */
internal class BlockUserFailureLambda(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : Function0<Unit> {
    /**
     * Forwards the stored throwable, possibly null, to the caller's failure handler.
     */
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
