/*
 * Triggers the hosting activity's back-press handling. The fragment must be attached.
 */
package com.lanrotia.lanrotia.ui.userProfile

class ObserveBackAction(private val fragment: UserProfileFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }

}
