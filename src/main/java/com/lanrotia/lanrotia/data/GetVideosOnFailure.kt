/*
 * Packs failureHandler and a throwable into a no-argument function that calls failureHandler(t).
 */
package com.lanrotia.lanrotia.data

class GetVideosOnFailure(
    private val failureHandler: (t: Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
