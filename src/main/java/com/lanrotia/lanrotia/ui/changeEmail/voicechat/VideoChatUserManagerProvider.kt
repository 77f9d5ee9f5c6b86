/*
 * Supplies the UserManager from Koin's root scope on each call, resolved through the given
 * component callbacks with the stored qualifier and optional parameters.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoChatUserManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserManager {

    override fun invoke(): UserManager =
        callbacks.getKoin().rootScope.get(UserManager::class, qualifier, parameters)
}
