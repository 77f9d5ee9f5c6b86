/*
 * Fetches UserManager from Koin's root scope when invoked, using the component callbacks only to
 * reach the Koin instance, so the result is independent of any fragment scope.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import android.content.ComponentCallbacks
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AllStreamFragmentUserManagerProvider(
		private val callbacks: ComponentCallbacks, 
		private val qualifier: Qualifier?, 
		private val parameters: ParametersDefinition?
) : Function0<UserManager> {
	/**
	 * Resolved from rootScope rather than a lifecycle-bound scope.
	 */
	override operator fun invoke(): UserManager = callbacks.getKoin().rootScope.get<UserManager>(UserManager::class, qualifier, parameters)
}
