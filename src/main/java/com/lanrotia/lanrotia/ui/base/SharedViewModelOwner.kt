/*
 * Supplies the fragment's activity as the view-model store owner; invoking it while the fragment
 * is detached fails the cast.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SharedViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke() = fragment.activity as ViewModelStoreOwner
}
