/*
 * Calls a user by passing the info and first number to callUser, with the second number wrapped in
 * an "empty_stream" CallInfoRequest.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Info

internal class EmptyCaseCallClick(
    private val fragment: AllStreamFragment
) : Function3<Info, Int, Int, Unit> {

    override fun invoke(p1: Info, p2: Int, p3: Int) {
        fragment.callUser(p1, p2, CallInfoRequest("empty_stream", p3))
    }
}
