// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// the loop mode of a played animation.
package app.rive.runtime.kotlin.core

/**
 * Lacks Rive's PINGPONG loop mode.
 */
enum class Loop { ONESHOT, LOOP, AUTO }
