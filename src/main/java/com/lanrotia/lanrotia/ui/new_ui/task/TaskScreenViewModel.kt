/*
 * Loads the active-missions list through a Retrofit callback and publishes it with its title. It
 * then fetches the detail for each listed mission type for one date and merges those results into
 * a single CombinedMissionResult. getAllEvent is the entry point, and its success path passes the
 * type strings through checkIsEvent to makeMissionRequest. That method turns each known type into
 * a Flow of MissionResponse, combines the flows on an IO coroutine and writes each combined value
 * into combinedMissionResult.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.task.ActiveMissions
import com.lanrotia.lanrotia.data.response.task.ActiveMissionsItem
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * allRepository2 supplies the raw Retrofit interface and the token check, and
 * allRepositoryContract supplies the per-mission Flow requests.
 */
class TaskScreenViewModel(
    private val allRepository2: AllRepository2,
    private val allRepositoryContract: AllRepository2Contract) : ViewModel() {

    /**
     * Starts as Loading and is reset to Loading by each getAllEvent call before the callback sets
     * Success or Error.
     */
    private val _getAllTaskUiState = MutableStateFlow<BaseListUiState<ActiveMissionsItem?>>(BaseListUiState.Loading)
    val getAllTaskUiState: StateFlow<BaseListUiState<ActiveMissionsItem?>> = _getAllTaskUiState

    /**
     * Stays null until the first combined mission value arrives, and each later emission replaces
     * the whole value.
     */
    private val _combinedMissionResult = MutableStateFlow<CombinedMissionResult?>(null)
    val combinedMissionResult: StateFlow<CombinedMissionResult?> = _combinedMissionResult

    /**
     * Holds the title from the last successful active-missions body and is left unchanged on error
     * responses.
     */
    private val _title = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = _title

    /**
     * The list request does not use date; it is passed through to every per-mission request
     * started after a successful response. Each call starts a new list request and, on success, a
     * new mission collection.
     */
    fun getAllEvent(date: String) {
        _getAllTaskUiState.value = BaseListUiState.Loading

        val apiRequest = allRepository2.restInterface.getActiveMissions()

        // enqueue runs the request asynchronously and reports through this callback, so
        // getAllEvent returns before any state changes.
        apiRequest.enqueue(object : Callback<ActiveMissions> {
            override fun onResponse(call: Call<ActiveMissions>, response: Response<ActiveMissions>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // it.body is the inner ActiveMissionsItem and may be null; a null item
                        // still counts as Success and leads to an empty mission list.
                        _getAllTaskUiState.value = BaseListUiState.Success(it.body)
                        _title.value = it.body?.title
                        checkIsEvent(it.body, date)
                    } ?: run {
                        // A successful response without a body is treated as an error
                        _getAllTaskUiState.value = BaseListUiState.Error(HttpException(response))
                    }
                } else {
                    // Non-2xx responses are wrapped in HttpException, which carries the response's
                    // status code.
                    _getAllTaskUiState.value = BaseListUiState.Error(HttpException(response))
                }
            }

            // Transport failures only go to the token-expiry check with an empty callback, so
            // getAllTaskUiState keeps its Loading value.
            override fun onFailure(call: Call<ActiveMissions>, t: Throwable) {
                // A null message becomes the text "null" through toString().
                allRepository2.checkTokenExpire(t.message.toString()) {
                }
            }
        })
    }

    private fun checkIsEvent(activeMissionsItem: ActiveMissionsItem?, date: String) {
        // A null item or a null active_missions list gives an empty list, so no mission flows are
        // built.
        val missionTypes = activeMissionsItem?.active_missions ?: emptyList()
        makeMissionRequest(missionTypes, date)
    }

    private fun makeMissionRequest(missionTypes: List<String>, date: String) {
        // Each type string is matched against MissionType.type. Strings that match nothing, or
        // match an entry not listed below, map to null and are dropped. For example, two known
        // types and one unknown type give two flows.
        val flows = missionTypes.mapNotNull { type ->
            when (MissionType.values().find { it.type == type }) {
                MissionType.COLLECTED_BEANS -> getCollectedBeans(date)
                MissionType.CONNECTED_TIME -> getConnectedTime(date)
                MissionType.MOMENTS_MESSAGE_COUNT -> getMomentsMessageCount(date)
                MissionType.CALL_COUNT -> getCallCount(date)
                MissionType.NDC -> getNdc(date)
                else -> null
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            // combine waits until every flow has emitted at least once, then emits again whenever
            // any one emits, passing the latest value of each. With an empty flow list it emits
            // nothing, so combinedMissionResult keeps its previous value.
            combine(flows) { results ->
                var combinedResult = CombinedMissionResult()
                // Each result fills only its own field of a fresh CombinedMissionResult, so fields
                // with no matching flow keep their defaults. If a type appears twice, the later
                // flow's value wins.
                results.forEach { result ->
                    when (result) {
                        is MissionResponse.CollectedBeans -> combinedResult = combinedResult.copy(collectedBeans = result.response)
                        is MissionResponse.ConnectedTime -> combinedResult = combinedResult.copy(connectedTime = result.response)
                        is MissionResponse.MomentsMessageCount -> combinedResult = combinedResult.copy(momentsMessageCount = result.response)
                        is MissionResponse.CallCount -> combinedResult = combinedResult.copy(callCount = result.response)
                        is MissionResponse.Ndc -> combinedResult = combinedResult.copy(ndc = result.response)
                    }
                }
                combinedResult
            }.collect {
                // This is written from the IO dispatcher, which MutableStateFlow allows, and a
                // value equal to the current one does not notify collectors again.
                _combinedMissionResult.value = it
            }
        }
    }

    /**
     * Adapts the repository's NetworkResponse stream into MissionResponse values. Only Success is
     * emitted, so Error and Loading add nothing, and combine sees no value from this flow until a
     * Success arrives.
     */
    private fun getCollectedBeans(date: String): Flow<MissionResponse> {
        return flow {
            // Collecting inside the flow builder runs in the downstream collector's coroutine and
            // ends when the repository flow completes.
            allRepositoryContract.getBeansMission(date).collect { result ->
                when (result) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(result.exception)
                    }

                    is NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        BaseListUiState.Success(result.result)
                        // Tagging the result with its MissionResponse subtype lets the combine
                        // step pick the field it fills.
                        emit(MissionResponse.CollectedBeans(result.result))
                    }
                }
            }
        }
    }

    /**
     * Follows the same adaptation as getCollectedBeans, emitting ConnectedTime for each Success of
     * the connected-time request.
     */
    private fun getConnectedTime(date: String): Flow<MissionResponse> {
        return flow {
            allRepositoryContract.getConnectedTimeMission(date).collect { result ->
                when (result) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(result.exception)
                    }

                    is NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        BaseListUiState.Success(result.result)
                        emit(MissionResponse.ConnectedTime(result.result))
                    }
                }
            }
        }
    }

    /**
     * Emits MomentsMessageCount for each Success of the repository's getCallMission flow for the
     * date.
     */
    private fun getMomentsMessageCount(date: String): Flow<MissionResponse> {
        return flow {
            allRepositoryContract.getCallMission(date).collect { result ->
                when (result) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(result.exception)
                    }

                    is NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        BaseListUiState.Success(result.result)
                        emit(MissionResponse.MomentsMessageCount(result.result))
                    }
                }
            }
        }
    }

    /**
     * Emits CallCount for each Success of the call-count request and drops all other states.
     */
    private fun getCallCount(date: String): Flow<MissionResponse> {
        return flow {
            allRepositoryContract.getCallCountMission(date).collect { result ->
                when (result) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(result.exception)
                    }

                    is NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        BaseListUiState.Success(result.result)
                        emit(MissionResponse.CallCount(result.result))
                    }
                }
            }
        }
    }

    /**
     * Emits Ndc for each Success of the NDC request and drops all other states.
     */
    private fun getNdc(date: String): Flow<MissionResponse> {
        return flow {
            allRepositoryContract.getNdcMission(date).collect { result ->
                when (result) {
                    is NetworkResponse.Error -> {
                        BaseListUiState.Error(result.exception)
                    }

                    is NetworkResponse.Loading -> {
                        BaseListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        BaseListUiState.Success(result.result)
                        emit(MissionResponse.Ndc(result.result))
                    }
                }
            }
        }
    }
}
