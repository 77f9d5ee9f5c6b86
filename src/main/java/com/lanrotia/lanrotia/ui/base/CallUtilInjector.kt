/*
 * Resolves CallUtil from Koin's root scope each time it is invoked, passing the stored qualifier
 * and parameter definition, so it can serve as the factory behind a lazily created property.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.CallUtil

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CallUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<CallUtil> {

    override fun invoke(): CallUtil =
        (callbacks.getKoin().rootScope.get<CallUtil>(
            CallUtil::class,
            qualifier,
            parameters
        ))
}
