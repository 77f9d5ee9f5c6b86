/*
 * Packages failureHandler and a throwable as a no-argument function that calls failureHandler(t).
 */
package com.lanrotia.lanrotia.data

internal class AllRepositoryV2RequestPasswordOnFailure(
        private val failureHandler: (Throwable?) -> Unit,
        private val t: Throwable?
) : () -> Unit {
    override fun invoke() = failureHandler(t)
}
