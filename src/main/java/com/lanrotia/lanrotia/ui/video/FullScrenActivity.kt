/*
 * Plays one video in full screen, taking its address from the "VIDEO_URL" intent extra. onCreate
 * builds an ExoPlayer, attaches it to the player view and prepares it. The player is kept in a
 * field so onDestroy can release it. onResume and onPause report entering and leaving this screen
 * to MainActivity's screen status.
 */
package com.lanrotia.lanrotia.ui.video

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

class FullScrenActivity : AppCompatActivity() {

    /**
     * Kept only so onDestroy can release the player created in onCreate.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_scren);
        val playerView = findViewById<StyledPlayerView>(R.id.fullScreenVideoView)
        val videoUrl = intent.getStringExtra("VIDEO_URL")

        val player = SimpleExoPlayer.Builder(this).build()
        this.player = player
        playerView?.player = player

        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        player.setMediaItem(mediaItem)
        // playWhenReady is not set, so the video buffers but playback waits for the user to press
        // play in the view's controls.
        player.prepare()
        val back = findViewById<ImageView>(R.id.ivBack);
        back?.setOnClickListener {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("FullScrenActivity-In")
    }
    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("FullScrenActivity-Out")
    }

    override fun onDestroy() {
        player?.release()
        // Cleared after release so a released player is never reached through this field.
        player = null
        super.onDestroy()
    }


}
