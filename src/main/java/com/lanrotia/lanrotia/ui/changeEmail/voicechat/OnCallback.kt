/*
 * Lambda type aliases: one taking a value, one taking none.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

/**
 * Callback types of the call screens' helper classes; plain function types, so a lambda fits too.
 */
typealias OnCallback<T> = (T) -> Unit

typealias OnVoidCallback = () -> Unit
