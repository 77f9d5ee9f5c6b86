/*
 * Resolves the UserManager from the root scope of the component's Koin instance on every call,
 * passing on the optional qualifier and parameter factory.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LiveStreamActivityUserManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?):
    Function0<UserManager> {
    override fun invoke(): UserManager = callbacks.getKoin().rootScope.get<UserManager>(UserManager::class, qualifier, parameters)
}
