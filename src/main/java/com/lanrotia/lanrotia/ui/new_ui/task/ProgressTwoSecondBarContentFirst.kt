/*
 * A singleton zero-argument function whose invoke does nothing when called.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

object ProgressTwoSecondBarContentFirst : () -> Unit {
    override fun invoke() {}
}
