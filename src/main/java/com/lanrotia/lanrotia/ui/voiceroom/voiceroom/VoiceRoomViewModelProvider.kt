/*
 * Function object that, when invoked, fetches VoiceRoomViewModel from Koin for owner, usable
 * wherever a () -> ViewModel factory such as a lazy initializer is wanted.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VoiceRoomViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(VoiceRoomViewModel::class, qualifier, parameters)
    }
}
