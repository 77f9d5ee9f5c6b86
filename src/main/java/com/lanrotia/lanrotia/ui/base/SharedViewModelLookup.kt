/*
 * Fetches SharedViewModel via Koin for the given lifecycle owner on every invocation, using the
 * stored qualifier and parameters; it is scoped to that owner and not to an activity.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedViewModelLookup(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedViewModel {
    override fun invoke() =
        owner.getViewModel<SharedViewModel>(
            qualifier,
            parameters
        )
}
