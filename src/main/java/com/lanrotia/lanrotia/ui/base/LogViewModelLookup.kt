/*
 * Fetches LogViewModel through Koin for the given lifecycle owner each time it is invoked, passing
 * the stored qualifier and parameters, so it can back a lazy view-model property.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner

import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LogViewModelLookup(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LogViewModel {
    override fun invoke() =
        owner.getViewModel<LogViewModel>(
            qualifier,
            parameters
        )
}
