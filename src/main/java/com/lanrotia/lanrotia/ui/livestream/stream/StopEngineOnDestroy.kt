/*
 * Activity extension that destroys the engine held by agoraEngineViewModel.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

fun LiveStreamActivity.stopEngineOnDestroy() {
    agoraEngineViewModel.destroyEngine()
}
