package com.lanrotia.lanrotia.ui.voiceroom.util

// No-op action
  val handleObserveErrorAction: () -> Unit = {}
