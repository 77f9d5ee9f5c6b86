/*
 * Declares the first repository contract, where each suspending call returns a Flow of
 * NetworkResponse wrapping one typed server result, for the boho club item, paywall views, user
 * lists, one-to-one types and face sending.
 */
package com.lanrotia.lanrotia.data

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.PaywallViewResponse
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponse
import com.lanrotia.lanrotia.data.response.onetoonetype.OneToOneScreenType
import com.lanrotia.lanrotia.data.response.v2.FaceDetectRequest
import com.lanrotia.lanrotia.data.response.v2.FaceDetectResponse

import kotlinx.coroutines.flow.Flow

interface AllRepositoryContract {
    // boho club
    suspend fun getBohoClubItem(): Flow<NetworkResponse<BohoClubResponse>>
    suspend fun paywallView(type: String):Flow<NetworkResponse<PaywallViewResponse>>
    /**
     * endpointType is a bare Int, and the values it accepts are not defined in this contract.
     */
    suspend fun getUserList(endpointType: Int): Flow<NetworkResponse<SearchResponse>>
    suspend fun getOneToOneTypes(): Flow<NetworkResponse<OneToOneScreenType>>

    // face reg
    suspend fun sendFace(faceDetectRequest: FaceDetectRequest): Flow<NetworkResponse<FaceDetectResponse>>

}
