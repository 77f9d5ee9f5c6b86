// Stand-in for the Rive Android runtime (app.rive:rive-android), which needs native code:
// a plain View that keeps the file and settings it is given and whether it is playing;
// it renders nothing.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop

class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var autoplay: Boolean = true
    var fit: Fit = Fit.CONTAIN
    var alignment: Alignment = Alignment.CENTER
    private var file: File? = null
    private var loop: Loop = Loop.AUTO
    var isPlaying: Boolean = false
        private set

    fun setRiveFile(file: File) {
        this.file = file
        isPlaying = autoplay
    }

    fun setRiveBytes(bytes: ByteArray, fit: Fit = this.fit) {
        this.fit = fit
        setRiveFile(File(bytes))
    }

    fun setRiveResource(resId: Int, fit: Fit = this.fit) {
        val bytes = resources.openRawResource(resId).use { it.readBytes() }
        setRiveBytes(bytes, fit)
    }

    /**
     * The loop mode given here is only stored and never read, so it changes nothing in this stub,
     * while the Rive runtime plays its animations with that loop mode.
     */
    fun play(loop: Loop = Loop.AUTO) {
        this.loop = loop
        isPlaying = file != null
    }

    fun stop() {
        isPlaying = false
    }
}
