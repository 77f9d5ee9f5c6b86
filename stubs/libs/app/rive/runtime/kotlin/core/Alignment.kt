// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// where an artboard sits inside its view.
package app.rive.runtime.kotlin.core

/**
 * Holds only CENTER; Rive's Alignment also has the eight edge and corner positions.
 */
enum class Alignment { CENTER }
