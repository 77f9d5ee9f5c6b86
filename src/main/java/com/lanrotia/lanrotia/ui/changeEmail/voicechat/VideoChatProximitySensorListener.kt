/*
 * Concrete subclass of SensorEventContract with no members of its own.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.ui.changeEmail.voicechat.conract.SensorEventContract

class VideoChatProximitySensorListener : SensorEventContract()
