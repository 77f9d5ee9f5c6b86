/*
 * Lazily obtains a LiveStreamViewModel. Each invoke calls Koin's getViewModel on the stored
 * lifecycle owner with the optional qualifier and parameter factory, so repeated calls reuse what
 * that owner's store holds.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LiveStreamViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> LiveStreamViewModel {
    override operator fun invoke(): LiveStreamViewModel {
        return owner.getViewModel<LiveStreamViewModel>(
            LiveStreamViewModel::class,
            qualifier,
            parameters
        )
    }
}
