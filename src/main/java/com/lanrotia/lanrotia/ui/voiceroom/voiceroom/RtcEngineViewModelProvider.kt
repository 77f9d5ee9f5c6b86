/*
 * Lets a () -> ViewModel slot, for example a lazy delegate, resolve the livestream
 * RtcEngineViewModel through Koin against the supplied lifecycle owner instead of building it
 * directly.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RtcEngineViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Returned as plain ViewModel, so callers cast to reach engine members.
        return owner.getViewModel(RtcEngineViewModel::class, qualifier, parameters)
    }
}
