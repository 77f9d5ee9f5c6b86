/*
 * A shared click callback for posts whose body is empty.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.PostsResponse

object MomentClickListener : ((PostsResponse.Post) -> Unit) {
    override fun invoke(it: PostsResponse.Post) {
    }

}
