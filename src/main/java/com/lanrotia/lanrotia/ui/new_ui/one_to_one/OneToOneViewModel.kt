/*
 * Loads the one-to-one screen in two stages. getOneToOneTypes collects the repository's list of
 * section types and maps each network state onto a StateFlow. On success, checkOneToOneTypes
 * starts one concurrent user-list fetch per type and waits for all of them. It then publishes the
 * combined sections both to that StateFlow and to a snapshot list that Compose can observe.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.onetoonetype.OneToOneScreenTypeItem
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch


class OneToOneViewModel(
    private val allRepositoryContract: AllRepositoryContract,
) : ViewModel() {

    private val _getOneToOneTypesUiState =
        MutableStateFlow<BaseListUiState<UserListData>>(BaseListUiState.Loading)
    val getOneToOneTypesUiState: StateFlow<BaseListUiState<UserListData>> = _getOneToOneTypesUiState
    /**
     * Written only by clear-then-addAll in checkOneToOneTypes, so each finished load replaces the
     * whole list rather than appending to it.
     */
    private val _oneToOneTypesList: SnapshotStateList<UserCombinedData> = mutableStateListOf()
    /**
     * Exposed as a read-only List over the snapshot list, so callers see updates but cannot mutate
     * it.
     */
    val oneToOneTypesList: List<UserCombinedData> get() = _oneToOneTypesList

    fun getOneToOneTypes() {
        viewModelScope.launch {
            // Every emission overwrites the UI state, so a later Loading or Error replaces an
            // earlier Success.
            allRepositoryContract.getOneToOneTypes().collect { state ->
                when (state) {
                    is NetworkResponse.Error -> {
                        _getOneToOneTypesUiState.value =
                            BaseListUiState.Error(state.exception)
                    }

                    is NetworkResponse.Loading -> {
                        _getOneToOneTypesUiState.value =
                            BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        // Initial empty state
                        _getOneToOneTypesUiState.value =
                            BaseListUiState.Success(UserListData(emptyList()))

                        // Process one-to-one types
                        state.result?.body?.let { oneToOneTypes ->
                            checkOneToOneTypes(oneToOneTypes)
                        }
                    }
                }
            }
        }
    }


    /**
     * A null item still produces a section, with empty strings and endpoint type 0.
     */
    private fun checkOneToOneTypes(oneToOneTypes: List<OneToOneScreenTypeItem?>) {
        // Runs in its own coroutine, so collection continues; if two Success emissions arrive, two
        // loads run and whichever finishes last sets the state.
        viewModelScope.launch {
            // Create async tasks for each one-to-one type
            val dataList = oneToOneTypes.map { oneToOneModel ->
                async {
                    // Fetch user list data for this endpoint type
                    val userListResponse = fetchDataForEndpoint(oneToOneModel?.endpointType ?: 0)

                    // Create UserCombinedData with the fetched user list data
                    UserCombinedData(
                        title = oneToOneModel?.title ?: "",
                        titleIcon = oneToOneModel?.titleIcon ?: "",
                        emptyMessage = oneToOneModel?.emptyMessage ?: "",
                        icon = oneToOneModel?.icon ?: "",
                        data = userListResponse?.body,
                        endpointType = oneToOneModel?.endpointType ?: 0
                    )
                }
            }

            // Wait for all async tasks to complete
            val userData = dataList.awaitAll()

            // Update UI state with the complete user data
            val finalUserListData = UserListData(data = userData)
            _getOneToOneTypesUiState.value =
                BaseListUiState.Success(finalUserListData)
            _oneToOneTypesList.clear()
            _oneToOneTypesList.addAll(finalUserListData.data)
        }
    }

    /**
     * Skips Loading and Error emissions and takes the first Success; if the flow completes without
     * one, the result is null, and that section's data becomes null.
     */
    private suspend fun fetchDataForEndpoint(endpointType: Int): SearchResponse? {
        // The cast below is needed because the firstOrNull predicate does not smart-cast the
        // element it returns.
        return allRepositoryContract.getUserList(
            endpointType
        ).firstOrNull { state ->
            state is NetworkResponse.Success
        }?.let { state ->
            (state as NetworkResponse.Success).result
        }
    }
}
