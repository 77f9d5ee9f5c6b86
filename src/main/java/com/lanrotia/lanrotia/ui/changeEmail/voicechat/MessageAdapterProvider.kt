package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import java.util.ArrayList

/**
 * Provides the VideoCallChatMessageAdapter instance, starting with an empty list.
 */
internal object MessageAdapterProvider : () -> VideoCallChatMessageAdapter {
    /**
     * Each call returns a new adapter with its own empty list; no instance is reused.
     */
    override fun invoke() = VideoCallChatMessageAdapter(ArrayList())
}
