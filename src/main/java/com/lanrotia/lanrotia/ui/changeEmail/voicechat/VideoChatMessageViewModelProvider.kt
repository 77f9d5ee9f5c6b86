/*
 * Function object that, when invoked, asks Koin for the VideoCallChatViewModel tied to the given
 * lifecycle owner, forwarding the stored qualifier and parameter supplier.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoChatMessageViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VideoCallChatViewModel {

    override fun invoke(): VideoCallChatViewModel =
        owner.getViewModel(VideoCallChatViewModel::class, qualifier, parameters)
}
