/*
 * Supplies the RtcEngineViewModel on demand. Each call asks Koin for the view model tied to the
 * lifecycle owner, passing on the optional qualifier and parameter factory.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LiveStreamActivityRtcEngineViewModelProvider(private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?):
    Function0<RtcEngineViewModel> {
    override fun invoke(): RtcEngineViewModel = owner.getViewModel<RtcEngineViewModel>(RtcEngineViewModel::class, qualifier, parameters)
}
