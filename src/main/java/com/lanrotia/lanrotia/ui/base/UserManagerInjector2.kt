/*
 * Performs the same lookup as UserManagerInjector: each invocation resolves UserManager from
 * Koin's root scope with the stored qualifier and parameter definition, for use as a lazy property
 * factory.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.UserManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserManagerInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<UserManager> {

    override fun invoke(): UserManager =
        (callbacks.getKoin().rootScope.get<UserManager>(
            UserManager::class,
            qualifier,
            parameters
        ))
}
