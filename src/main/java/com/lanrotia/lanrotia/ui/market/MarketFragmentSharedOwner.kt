/*
 * Returns the fragment's activity as the store owner for shared view models, throwing
 * TypeCastException when the fragment has no activity attached.
 */
package com.lanrotia.lanrotia.ui.market

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class MarketFragmentSharedOwner(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
        return activity
    }
}
