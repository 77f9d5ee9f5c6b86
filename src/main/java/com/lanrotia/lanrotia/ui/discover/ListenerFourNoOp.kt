package com.lanrotia.lanrotia.ui.discover

// Boş dinleyici geri çağrısı
internal val listenerFourNoOp: () -> Unit = {}
