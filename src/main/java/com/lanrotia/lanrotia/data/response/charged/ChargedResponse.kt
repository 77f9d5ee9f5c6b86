package com.lanrotia.lanrotia.data.response.charged

/**
 * Reply of "/api/v2/app/credits-charged". Callers only check that a body arrived and read none of
 * its fields, so none are declared; Gson skips the keys.
 */
class ChargedResponse
