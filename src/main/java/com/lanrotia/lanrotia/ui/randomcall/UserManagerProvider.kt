/*
 * Supplies a UserManager from the Koin root scope each time it is invoked, so it can serve as a
 * lazy initializer.
 */
package com.lanrotia.lanrotia.ui.randomcall

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.UserManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserManager> {
    /**
     * The qualifier and the parameter factory pass straight to the lookup, and null means none is
     * used.
     */
    override fun invoke() = callbacks.getKoin().rootScope.get<UserManager>(qualifier, parameters)
}
