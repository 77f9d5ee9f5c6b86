/*
 * Returns the fragment's host activity as a ViewModelStoreOwner when invoked.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class AllStreamFragmentActivityViewModelOwnerProvider(
		private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
	/**
	 * The cast throws while the fragment has no activity.
	 */
	override operator fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
