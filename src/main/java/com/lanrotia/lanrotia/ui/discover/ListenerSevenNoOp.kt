/*
 * Provides a () -> Unit callback that does nothing when invoked.
 */
package com.lanrotia.lanrotia.ui.discover

internal val listenerSevenNoOp: () -> Unit = {}
