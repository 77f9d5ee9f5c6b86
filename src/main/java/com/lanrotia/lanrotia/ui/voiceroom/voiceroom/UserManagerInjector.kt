/*
 * Resolves UserManager from Koin's root scope each time it is invoked, passing the optional
 * qualifier and parameters, and returns it typed as Any.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.UserManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** [UserManager] örneğini Koin root scope'undan çözer. */
class UserManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Koin throws if no matching definition is registered.
     */
    override fun invoke(): Any =
        callbacks.getKoin().rootScope.get(UserManager::class, qualifier, parameters)
}
