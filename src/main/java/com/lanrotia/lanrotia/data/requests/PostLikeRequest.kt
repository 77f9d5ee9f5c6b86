/*
 * Holds one post id as a non-null Int that starts at 0.
 */
package com.lanrotia.lanrotia.data.requests

class PostLikeRequest {
    var post_id : Int = 0
}
