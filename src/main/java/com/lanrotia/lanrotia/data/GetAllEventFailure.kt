/*
 * Wraps a failure handler and a throwable as a no-argument function.
 */
package com.lanrotia.lanrotia.data

class GetAllEventFailure(private val failureHandler: (t: Throwable?) -> Unit, private val t: Throwable
): () -> Unit {
    /**
     * Each invocation calls failureHandler with the same stored t.
     */
    override fun invoke() = failureHandler(t)
}
