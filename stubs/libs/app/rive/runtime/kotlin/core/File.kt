// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// a Rive file; only the "RIVE" header is checked, the contents are kept as bytes.
package app.rive.runtime.kotlin.core

import app.rive.runtime.kotlin.core.errors.RiveException

class File(bytes: ByteArray) {
    val bytes: ByteArray = bytes.copyOf()

    init {
        if (bytes.size < 4 || String(bytes, 0, 4, Charsets.US_ASCII) != "RIVE") {
            throw RiveException("Invalid Rive file: missing RIVE header")
        }
    }
}
