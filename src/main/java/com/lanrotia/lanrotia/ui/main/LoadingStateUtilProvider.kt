/*
 * Resolves LoadingStateUtil from the Koin root scope whenever it is invoked, passing on the stored
 * qualifier and parameters. The result is typed Any, so callers cast it.
 */
package com.lanrotia.lanrotia.ui.main

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.util.LoadingStateUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadingStateUtilProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any> {
  public override operator fun invoke(): Any = componentCallbacks.getKoin().rootScope.get<Any>(LoadingStateUtil::class,qualifier,parameters)
}
