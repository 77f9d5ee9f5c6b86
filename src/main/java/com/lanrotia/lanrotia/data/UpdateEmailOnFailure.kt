/*
 * Invoking it calls failureHandler with the Throwable captured at construction.
 */
package com.lanrotia.lanrotia.data

class UpdateEmailOnFailure (
    private val failureHandler: (Throwable?) -> Unit,
    private val t: Throwable?,
) : () -> Unit {

    override fun invoke() {
        failureHandler(t)
    }
}
