/*
 * Resolves UserManager from Koin's root scope rather than from a fragment scope, passing the
 * optional qualifier and parameter factory through.
 */
package com.lanrotia.lanrotia.ui.discover

import android.content.ComponentCallbacks

import com.lanrotia.lanrotia.util.UserManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [UserManager] from the root Koin scope for DiscoverFragment's injection.
 */
class UserManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserManager {
    /**
     * Resolution runs on every call; whether the same instance comes back depends on how
     * UserManager is declared in Koin.
     */
    override fun invoke(): UserManager =
        callbacks.getKoin().rootScope.get(UserManager::class, qualifier, parameters)
}
