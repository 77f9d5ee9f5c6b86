package com.lanrotia.lanrotia.data.response.livestream

/**
 * Reply of ending a live stream or voice room. Only success or failure is used, so no field is
 * declared.
 */
class EndOfStream
