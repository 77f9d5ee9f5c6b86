/*
 * Wraps a Koin lookup of EventViewModel in a no-argument function, so that callers such as lazy
 * delegates can defer resolving it until first use.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.livestream.allstream.EventViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<EventViewModel> {
    /**
     * Each call asks Koin for the view model bound to owner, passing the stored qualifier and
     * parameters through unchanged; null for either means none is applied.
     */
    override fun invoke(): EventViewModel =
        owner.getViewModel(
            clazz = EventViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
