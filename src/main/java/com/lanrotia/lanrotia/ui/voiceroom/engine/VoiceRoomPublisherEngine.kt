/*
 * Keeps the voice room's participant list and per-user volume levels in two independent StateFlows
 * that collectors see read-only. Volumes are keyed by an Int user id and participants by a String
 * id, and nothing here links the two. Participants are stored with trimmed ids and at most once
 * per id, while the other participant methods match ids exactly, so callers should pass the
 * trimmed form.
 */
package com.lanrotia.lanrotia.ui.voiceroom.engine

import android.util.Log
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.voiceroom.companent.Participant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VoiceRoomPublisherEngine : ViewModel() {

    private val _participants = MutableStateFlow<List<Participant>>(emptyList())
    val participants: StateFlow<List<Participant>> = _participants.asStateFlow()

    private val _volumeLevels = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val volumeLevels: StateFlow<Map<Int, Int>> = _volumeLevels.asStateFlow()

    /**
     * Adding the pair replaces any earlier level for that user; for example {7=40} updated with
     * (7, 65) becomes {7=65}.
     */
    fun updateVolumeLevel(userId: Int, volume: Int) {
        _volumeLevels.update { currentMap ->
            currentMap + (userId to volume)
        }
    }

    fun updateParticipantMuteStatus(id: String, isMuted: Boolean) {
        // Edits a copy of the list and writes it back, rather than using update; every participant
        // whose id matches exactly gets the new flag.
        val currentParticipants = _participants.value.toMutableList()
        currentParticipants.forEachIndexed { index, participant ->
            if (participant.id == id) {
                val updatedParticipant = participant.copy(isMuted = isMuted)
                currentParticipants[index] = updatedParticipant
            }
        }
        _participants.value = currentParticipants
    }
    fun clearVolumeLevel(userId: Int) {
        // Removing an absent key yields an equal map, which StateFlow does not re-emit.
        _volumeLevels.update { currentMap ->
            currentMap - userId
        }
    }

    fun clearAllVolumes() {
        _volumeLevels.value = emptyMap()
    }

    fun addParticipant(newParticipant: Participant) {
        _participants.update { currentParticipants ->
            val safeCurrentParticipants = currentParticipants
            Log.e("TAG", "addParticipant: $safeCurrentParticipants", )
            // Ids are compared and stored trimmed so padded ids don't create duplicates
            val alreadyPresent :Boolean  =  safeCurrentParticipants.any { p -> p.id == newParticipant.id.trim() }
            Log.e("TAG", "addParticipant: $alreadyPresent", )
             // With "u1" stored, adding " u1 " changes nothing, while adding "u2 " appends a copy
             // whose id is "u2".
             if (alreadyPresent)  safeCurrentParticipants
            else safeCurrentParticipants + newParticipant.copy(id = newParticipant.id.trim())
        }
    }
    fun removeParticipant(id: String) {
        _participants.update { currentParticipants ->
            currentParticipants.filterNot { it.id == id }
        }
    }

    /**
     * Replaces every exact id match with updatedParticipant; if no id matches, nothing is added
     * and the content stays the same.
     */
    fun updateParticipant(updatedParticipant: Participant) {
        _participants.update { currentParticipants ->
            currentParticipants.map { participant ->
                if (participant.id == updatedParticipant.id) {
                    updatedParticipant
                } else {
                    participant
                }
            }
        }
    }
}
