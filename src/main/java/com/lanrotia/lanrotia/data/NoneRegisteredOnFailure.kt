/*
 * Packs a throwable and failureHandler into a no-argument function that forwards it.
 */
package com.lanrotia.lanrotia.data

class NoneRegisteredOnFailure(
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?
) : () -> Unit {
    override fun invoke() {
        failureHandler(t)
    }
}
