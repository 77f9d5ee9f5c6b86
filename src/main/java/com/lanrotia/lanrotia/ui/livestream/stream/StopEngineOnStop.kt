/*
 * Activity extension making the same destroyEngine call as stopEngineOnDestroy.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

fun LiveStreamActivity.stopEngineOnStop() {
    agoraEngineViewModel.destroyEngine()
}
