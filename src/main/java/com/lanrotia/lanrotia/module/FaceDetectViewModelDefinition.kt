/*
 * Koin definition that builds a FaceDetectViewModel around the repository resolved through
 * AllRepositoryContract; each invocation returns a freshly built view model.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.ui.facedetect.FaceDetectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FaceDetectViewModelDefinition :
    Function2<Scope, DefinitionParameters, FaceDetectViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FaceDetectViewModel {
        return FaceDetectViewModel(
            allRepositoryContract = p1.get<AllRepositoryContract>()
        )
    }
}
