/*
 * Posts one stream-gift result to both gift LiveData fields, so observers of either receive it.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

fun LiveStreamViewModel.postStreamGifts(result: BaseListUiState<StreamGiftResponse>) {
    _streamGift.postValue(result)
    _getStreamGifts.postValue(result)
}
