// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// how an artboard is scaled into its view.
package app.rive.runtime.kotlin.core

/**
 * Only three of Rive's fits; FIT_WIDTH, FIT_HEIGHT, NONE and SCALE_DOWN are absent.
 */
enum class Fit { FILL, CONTAIN, COVER }
