/*
 * Resolves VoiceRoomPublisherEngine, a ViewModel subtype, through Koin for the given lifecycle
 * owner whenever this () -> ViewModel function object is called.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.voiceroom.engine.VoiceRoomPublisherEngine
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class VoiceRoomPublisherEngineProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Qualifier picks among Koin definitions and parameters supply definition arguments, both
        // passed unchanged.
        return owner.getViewModel(VoiceRoomPublisherEngine::class, qualifier, parameters)
    }
}
