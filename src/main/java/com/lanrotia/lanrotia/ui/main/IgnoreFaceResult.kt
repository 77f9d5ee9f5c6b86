/*
 * A shared callback that takes a nullable message and does nothing with it.
 */
package com.lanrotia.lanrotia.ui.main

object IgnoreFaceResult : (String?) -> Unit {
    override fun invoke(message: String?) {
        // No-op
    }
}
