/*
 * Builds a VideoCallChatViewModel through Koin whenever it is invoked as a zero-argument function,
 * passing on the owner, optional qualifier and optional parameter definition captured at
 * construction.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VideoCallChatViewModelProvider(
    owner: LifecycleOwner,
    qualifier: Qualifier?,
    from: ParametersDefinition?
) : Function0<ViewModel> {
    private val owner: LifecycleOwner
    private val qualifier: Qualifier?
    private val parameters: ParametersDefinition?
    override operator fun invoke(): ViewModel {
        // Each invocation asks Koin again, so whether the same instance comes back depends on the
        // owner's ViewModel store.
        return owner.getViewModel(VideoCallChatViewModel::class, qualifier, parameters)
    }

    init {
        this.owner = owner
        this.qualifier = qualifier
        parameters = from
    }
}
