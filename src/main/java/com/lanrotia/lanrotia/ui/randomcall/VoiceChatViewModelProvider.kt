/*
 * Obtains the VoiceChatViewModel for a lifecycle owner through Koin, so it can serve as a lazy
 * initializer.
 */
package com.lanrotia.lanrotia.ui.randomcall

import androidx.lifecycle.LifecycleOwner

import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VoiceChatViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VoiceChatViewModel> {
    /**
     * The model is resolved through the owner's ViewModel store, so calls for the same owner share
     * one instance while that store lives.
     */
    override fun invoke() = owner.getViewModel<VoiceChatViewModel>(qualifier, parameters)
}
