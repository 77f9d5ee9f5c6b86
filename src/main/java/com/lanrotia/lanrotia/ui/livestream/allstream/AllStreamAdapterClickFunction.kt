/*
 * Passes each AllStreamInfo it receives straight to the fragment's handleStreamClick, holding the
 * fragment for as long as this object lives.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.response.livestream.allstream.AllStreamInfo

internal class AllStreamAdapterClickFunction(private var fragment: AllStreamFragment) :
    Function1<AllStreamInfo, Unit> {
    override fun invoke(p1: AllStreamInfo) {
        fragment.handleStreamClick(p1)
    }

}
