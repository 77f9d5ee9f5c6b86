/*
 * Makes URL fetching callable on LiveStreamViewModel by passing the URL straight to fetchAsync.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

fun LiveStreamViewModel.fetchUrl(url: String) {
    fetchAsync(url)
}
