/*
 * Adapts a plain function into a lifecycle Observer that forwards each changed value.
 */
package com.lanrotia.lanrotia.ui.userProfile

import androidx.lifecycle.Observer

class ProfileObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
