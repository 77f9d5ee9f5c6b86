/*
 * Creates VoiceChatViewModel, imported from the changeEmail.voicechat package, for Koin using four
 * dependencies from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoiceChatViewModelDefinition : Function2<Scope, DefinitionParameters, VoiceChatViewModel> {
    /**
     * Each scope.get resolves by type with no qualifier and throws if nothing matches, so all four
     * types must be registered first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VoiceChatViewModel =
        VoiceChatViewModel(
            scope.get<AllRepository>(),
            scope.get<LoadingStateUtil>(),
            scope.get<UserManager>(),
            scope.get<Context>(),
        )
}
