// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// the exception thrown when a Rive file cannot be read.
package app.rive.runtime.kotlin.core.errors

open class RiveException(message: String) : RuntimeException(message)
