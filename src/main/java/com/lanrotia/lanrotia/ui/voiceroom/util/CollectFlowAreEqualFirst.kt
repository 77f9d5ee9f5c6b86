/*
 * Private function object that tests two nullable values for equality with ==.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

private object CollectFlowAreEqualFirst : (Any?, Any?) -> Boolean {
     override fun invoke(a: Any?, b: Any?): Boolean = a == b
 }
