package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import java.util.ArrayList

/**
 * Provides the VideoCallGiftAdapter instance for the main gifts list, starting with an empty list.
 */
internal object MainGiftAdapterProvider : () -> VideoCallGiftAdapter {
    /**
     * Each call builds a new adapter over its own new list, so callers never share one.
     */
    override fun invoke() = VideoCallGiftAdapter(ArrayList())
}
