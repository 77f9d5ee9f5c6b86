/*
 * Declares the second repository contract, where each member is a suspending call returning a Flow
 * of NetworkResponse around one typed server result, and callers collect the flow and branch on
 * Success, Error or Loading. It covers face checks, random-match heartbeats, free messages, user
 * reports and the daily task-screen counters.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import com.lanrotia.lanrotia.data.requests.InAppCallHeartbeatRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportResponse
import com.lanrotia.lanrotia.data.requests.TriggerFreeMessageRequest
import com.lanrotia.lanrotia.data.response.FreeMessageResponse
import com.lanrotia.lanrotia.data.response.ShowFaceResponse
import com.lanrotia.lanrotia.data.response.call.CallResponse
import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse

import kotlinx.coroutines.flow.Flow

interface AllRepository2Contract {
    suspend fun isFaceSend(): Flow<NetworkResponse<ShowFaceResponse>>
    /**
     * Returns the same FaceDetectResponse type as sendFace in AllRepositoryContract, but takes a
     * FaceDetectVideoCallRequest instead of a FaceDetectRequest.
     */
    suspend fun faceDetect(body: FaceDetectVideoCallRequest): Flow<NetworkResponse<FaceDetectResponse>>
    /**
     * Shares its request and result types with callHearthBeat in StreamingRepository.
     */
    suspend fun randomMatchHeartbeat(inAppCallHeartbeatRequest: InAppCallHeartbeatRequest): Flow<NetworkResponse<CallResponse>>
    suspend fun freeMessage(data: TriggerFreeMessageRequest): Flow<NetworkResponse<FreeMessageResponse>>

    // task screen
    suspend fun getCallMission(date: String): Flow<NetworkResponse<MomentMessageCountResponse>>
    /**
     * Each task-screen query takes the day as a plain String, and the contract sets no format on
     * it.
     */
    suspend fun getCallCountMission(date: String): Flow<NetworkResponse<CallCountResponse>>
    suspend fun getConnectedTimeMission(date: String): Flow<NetworkResponse<ConnectedTimeResponse>>
    suspend fun getNdcMission(date: String): Flow<NetworkResponse<NdcItemResponse>>
    suspend fun getBeansMission(date: String): Flow<NetworkResponse<CollectedBeans>>
    suspend fun reportUser(systemUserReportRequest: SystemUserReportRequest): Flow<NetworkResponse<SystemUserReportResponse>>
}
