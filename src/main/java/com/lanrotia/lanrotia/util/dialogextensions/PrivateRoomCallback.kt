/*
 * A shared callback that does nothing when invoked.
 */
package com.lanrotia.lanrotia.util.dialogextensions

object PrivateRoomCallback : () -> Unit {
    override fun invoke() = Unit
}
