/*
 * A chat input bar for a voice room that inflates its layout into itself. clickGiftDialog forwards
 * taps on the gift icon to a caller callback. After sendMessage(userManager) is called, both the
 * keyboard's Done action and the send icon emit the typed text as a "voiceRoomMsg" socket event
 * carrying "from" and "content". No listener exists until its setup method has been called.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.databinding.ComponentMessageSendBinding
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.json.JSONObject

class ComponentSendMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val _binding: ComponentMessageSendBinding =
        ComponentMessageSendBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
    }

    fun clickGiftDialog(onGiftClick: () -> Unit) {
        _binding.igStreamGiftUser.setOnClickListener {
            onGiftClick.invoke()
        }
    }

    fun sendMessage(userManager: UserManager) {
        _binding.editTextTitle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (_binding.editTextTitle.text.isNotEmpty()) {
                    val message = JSONObject()
                    // If the current user or its info is null, Kotlin's nullable toString sends
                    // the text "null" as the sender id.
                    message.put("from", userManager.currentUser?.info?.id.toString())
                    message.put("content", _binding.editTextTitle.text.toString())
                    // When socketManager or its socket is null, nothing is sent and no error is
                    // raised.
                    MainActivity.socketManager?.socket?.emit("voiceRoomMsg", message)
                }
                // The field is cleared even when it was empty, and returning true consumes the
                // Done action.
                _binding.editTextTitle.text.clear()
                true
            } else {
                // Other editor actions return false, so the default handling still runs.
                false
            }
        }

        _binding.ivSendText.setOnClickListener {
            if (_binding.editTextTitle.text.isNotEmpty()) {
                val message = JSONObject()
                message.put("from", userManager.currentUser?.info?.id.toString())
                message.put("content", _binding.editTextTitle.text.toString())
                MainActivity.socketManager?.socket?.emit("voiceRoomMsg", message)
                // Unlike the Done path, the text is cleared only after a non-empty message is
                // sent.
                _binding.editTextTitle.text.clear()
            }
        }
    }
}
