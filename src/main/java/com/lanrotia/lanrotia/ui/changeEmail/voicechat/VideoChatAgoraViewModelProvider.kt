/*
 * Supplies the AgoraVideoCallViewModel on demand: each invoke asks Koin for the view model tied to
 * the given lifecycle owner, passing the stored qualifier and parameter supplier through
 * unchanged.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoChatAgoraViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AgoraVideoCallViewModel {

    override fun invoke(): AgoraVideoCallViewModel =
        owner.getViewModel(AgoraVideoCallViewModel::class, qualifier, parameters)
}
