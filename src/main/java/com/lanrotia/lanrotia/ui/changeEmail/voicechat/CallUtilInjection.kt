/*
 * Resolves a CallUtil from the Koin container of the given component with the optional qualifier
 * and parameters, asking Koin again on each invoke.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.CallUtil

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallUtilInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): Function0<CallUtil> {
    override fun invoke(): CallUtil = callbacks.getKoin().get(qualifier, parameters)
}
