/*
 * Resolves MessagesViewModel from the Koin root scope as a plain dependency, not through a
 * lifecycle owner's ViewModel store. It passes on the stored qualifier and parameters, and the
 * result is typed Any.
 */
package com.lanrotia.lanrotia.ui.main

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.ui.messages.MessagesViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MessagesViewModelProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any> {
  public override operator fun invoke(): Any = componentCallbacks.getKoin().rootScope.get<Any>(MessagesViewModel::class,qualifier,parameters)
}
