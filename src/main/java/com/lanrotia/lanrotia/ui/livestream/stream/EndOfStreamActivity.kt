/*
 * Shows the summary screen after a live stream ends and then returns to MainActivity. The stream
 * id and publisher come from the launching intent and are passed to the view model. Two LiveData
 * observers then fill in the credits, viewer count and formatted duration, and feed the gifter
 * list into the adapter. Leaving happens through the close button, the back gesture, or a
 * main-thread Handler countdown, whichever comes first. onDestroy clears the Handler so a pending
 * tick cannot launch MainActivity after the screen is gone.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.lanrotia.lanrotia.databinding.ActivityEndOfStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.BaseUiState
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndOfStreamActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEndOfStreamBinding
    private val viewModel: EndOfStreamViewModel by viewModel()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts down in seconds. The first tick, after 1 s, lowers it to 9, so the tenth tick at
     * about 10 s reaches 0 and navigates away.
     */
    private var remainingTime = 10
    /**
     * Created on first access with an empty list. It is filled through updateData once gifters
     * arrive.
     */
    private val streamGifterAdapter: EndOfStreamGifterAdapter by lazy {
        EndOfStreamGifterAdapter(arrayListOf())
    }
    private val userManager: UserManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so content is laid out edge to edge, behind the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityEndOfStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        endStream()
        // The countdown runs on its own and does not wait for either request to finish loading.
        startTimer()
        binding.rcvGifters.adapter = streamGifterAdapter
        // Registering with the activity as lifecycle owner scopes this callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backPress)
        binding.userImage.loadUrl(userManager.getUserProfileUrl().toString())
        binding.ivCloseStreamEnd.setOnClickListener{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Property initializers run at construction, so this callback already exists when onCreate
     * registers it.
     */
    private val backPress = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            // Go back to the main screen and close this one.
            val intent = Intent(this@EndOfStreamActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun startTimer() {
        // The same Runnable reposts itself each second until the count reaches zero.
        handler.postDelayed(object : Runnable {
            override fun run() {
                remainingTime--
                if (remainingTime > 0) {
                    handler.postDelayed(this, 1000) // Schedule the next update after 1 second.
                } else {
                    // Time is up, return to the main screen.
                    val intent = Intent(this@EndOfStreamActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }, 1000) // Start the timer after 1 second.
    }

    private fun endStream() {
        val streamId = intent.getStringExtra("streamId")
        // Defaults to 0 when the extra is absent.
        val publisher = intent.getIntExtra("publisher", 0)
        // toInt on a non-numeric id throws NumberFormatException, and a missing id passes null.
        viewModel.streamingInfo(streamId?.toInt())
        viewModel.streamingInfo.observe(this) { resource ->
            when (resource) {
                is BaseUiState.Loading -> {
                }

                is BaseUiState.Success -> {
                    binding.txtStreamGift.text =
                        resource.data?.body?.earnedCredits.toString()
                    binding.txtStreamViewers.text =
                        resource.data?.body?.subscriberCount.toString()

                    // For example, 3725 s gives 1 hour, then 125 s remaining gives 2 minutes, and
                    // 3725 % 60 gives 5 seconds, shown as "01:02:05".
                    val hour = resource.data?.body?.durationInSec?.div(3600);
                    val minute = (resource.data?.body?.durationInSec?.rem(3600))?.div(60);
                    val second = resource.data?.body?.durationInSec?.rem(60);

                    val streamDuration = "%02d:%02d:%02d".format(hour, minute, second);

                    binding.txtStreamerTimer.text = streamDuration
                }

                is BaseUiState.Error -> {
                }

                else -> {
                }
            }
        }
        viewModel.getGifters(streamId.toString(), publisher.toString())
        viewModel.getGifters.observe(this) { giftersList ->
            if (giftersList is BaseListUiState.Loading){
                // The no-gift placeholder stays visible while loading. It is hidden only when a
                // successful response carries a non-null body.
                binding.txtNoGiftDesc.show()
                binding.ivNoneGift.show()
            }
            else if (giftersList is BaseListUiState.Success) {
                val body = giftersList.data?.body
                if(body != null){
                    binding.txtNoGiftDesc.notShow()
                    binding.ivNoneGift.notShow()
                    // The adapter receives the body list directly.
                    streamGifterAdapter.updateData(body)
                }
                else{
                    binding.txtNoGiftDesc.show()
                    binding.ivNoneGift.show()
                }
            } else if (giftersList is BaseListUiState.Empty) {
                // No gifters found
            } else if (giftersList is BaseListUiState.Error) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the next countdown tick.
        handler.removeCallbacksAndMessages(null) // Clean up the handler callbacks.
    }

    override fun onResume() {
        super.onResume()
        // Reports that this screen has come to the foreground. onPause reports the matching exit.
        MainActivity.setScreenStatus("EndOfStreamActivity-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("EndOfStreamActivity-Out")
    }
}
