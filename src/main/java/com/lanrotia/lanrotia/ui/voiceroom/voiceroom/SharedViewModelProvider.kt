/*
 * Supplies the SharedViewModel on demand: invoking this object runs a Koin getViewModel lookup on
 * owner with the stored qualifier and parameter definition.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Which instance is returned depends on owner's view-model store.
        return owner.getViewModel(SharedViewModel::class, qualifier, parameters)
    }
}
