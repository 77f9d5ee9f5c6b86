package com.lanrotia.lanrotia.data

/** Passes the original failure on once the token expiry check has run. */
internal class AcceptRandomCallFailureLambda(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : Function0<Unit> {
    /**
     * The throwable stays null here when the transport failure carried none; the handler must
     * accept null.
     */
    override fun invoke() {
        failureHandler.invoke(t)
    }
}
