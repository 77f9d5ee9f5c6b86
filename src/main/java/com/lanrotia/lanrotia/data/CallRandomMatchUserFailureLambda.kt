package com.lanrotia.lanrotia.data

/** Passes the original failure on once the token expiry check has run. */
internal class CallRandomMatchUserFailureLambda(
    private val failureHandler: (Throwable) -> Unit,
    private val t: Throwable
) : Function0<Unit> {
    /**
     * Unlike the nullable variants, this throwable is non-null, matching the non-null onFailure
     * signature.
     */
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
