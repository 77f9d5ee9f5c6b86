/*
 * Resolves CheckPendingUserUti from Koin's root scope on each invocation, with the stored
 * qualifier and parameter definition, so it can act as the factory for a lazily created property;
 * nothing is cached in this class.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.CheckPendingUserUti

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckPendingUserUtiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<CheckPendingUserUti> {

    override fun invoke(): CheckPendingUserUti =
        (callbacks.getKoin().rootScope.get<CheckPendingUserUti>(
            CheckPendingUserUti::class,
            qualifier,
            parameters
        ))
}
