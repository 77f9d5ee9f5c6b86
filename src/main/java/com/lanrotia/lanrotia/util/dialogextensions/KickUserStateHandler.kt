/*
 * Reacts to kick-user request states by closing the dialog when the request ends, whether it
 * succeeded or failed.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import android.app.Dialog
import com.lanrotia.lanrotia.data.response.livestream.KickUserResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

class KickUserStateHandler(
    private val dialog: Dialog
) : (BaseListUiState<KickUserResponse>) -> Unit {
    override fun invoke(state: BaseListUiState<KickUserResponse>) {
        when (state) {
            is BaseListUiState.Error -> {
                dialog.dismiss()
            }

            is BaseListUiState.Empty -> Unit
            is BaseListUiState.Loading -> Unit
            is BaseListUiState.Success -> {
                dialog.dismiss()
            }
        }
    }
}
