/*
 * Loads club data from the repository and exposes it to the UI in two forms: a StateFlow of list
 * UI state and a Compose snapshot list. getBohoClubItem collects the repository flow in
 * viewModelScope, so collection stops when the ViewModel is cleared, and each network event maps
 * to exactly one UI state.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BohoClubViewModel(private val allRepositoryContract: AllRepositoryContract) :
    ViewModel() {

    private val _getClubUiState: MutableStateFlow<BaseListUiState<BohoClubResponse>> =
        MutableStateFlow(BaseListUiState.Loading)

    val getClubUiState: StateFlow<BaseListUiState<BohoClubResponse>> = _getClubUiState


    /**
     * A snapshot-state list, so Compose readers of bohoClubList recompose when it changes; only
     * this class mutates it.
     */
    private val _bohoClubList = mutableStateListOf<BohoClubResponse>()

    val bohoClubList: List<BohoClubResponse>
        get() = _bohoClubList


    fun getBohoClubItem() {
        viewModelScope.launch {
            allRepositoryContract.getBohoClubItem().collect { it ->
                when (it) {
                    is NetworkResponse.Error -> _getClubUiState.value = BaseListUiState.Error(it.exception)
                    is NetworkResponse.Loading -> _getClubUiState.value = BaseListUiState.Loading
                    is NetworkResponse.Success -> {
                        _getClubUiState.value = BaseListUiState.Success(it.result)
                        // Clearing before adding keeps at most one response in the list, so a
                        // repeated Success replaces the old entry; Error and Loading leave the
                        // list unchanged.
                        _bohoClubList.clear()
                        _bohoClubList.add(it.result)
                    }
                }
            }
        }
    }
}
