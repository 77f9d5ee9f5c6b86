// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// Rive.init only remembers that it ran (there is no native library to load).
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    private var initialized = false

    /**
     * The context is ignored; Rive uses it to load its native library.
     */
    fun init(context: Context) {
        initialized = true
    }
}
