/*
 * A shared zero-argument action whose body has no effect.
 */
package com.lanrotia.lanrotia.ui.userProfile

object GoMessageAction : (() -> Unit) {
    override fun invoke() {
    }

}
