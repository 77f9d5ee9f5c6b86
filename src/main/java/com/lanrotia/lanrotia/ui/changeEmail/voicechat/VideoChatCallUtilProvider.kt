/*
 * Function object that fetches CallUtil from Koin only when called, so the caller decides when the
 * lookup happens.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.util.CallUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoChatCallUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CallUtil {

    /**
     * Looks in the root scope reached through the component callbacks, passing qualifier and
     * parameters through unchanged.
     */
    override fun invoke(): CallUtil =
        callbacks.getKoin().rootScope.get(CallUtil::class, qualifier, parameters)
}
