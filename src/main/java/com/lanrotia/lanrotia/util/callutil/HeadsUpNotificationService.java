/*
 * Rings or vibrates for an incoming call and posts a call notification while running as a
 * foreground service. Each start command reads the ringer mode. Normal mode plays the default
 * ringtone in a loop after gaining transient audio focus, vibrate mode runs a repeating vibration
 * pattern, and silent mode does neither. It then copies call details from the start intent's
 * extras into three broadcasts for CallNotificationActionReceiver (accept, reject, full screen)
 * and shows them as notification 120 on a high-importance channel. The player, vibrator and
 * handler are fields shared by onStartCommand, the focus listener and onDestroy, which stops both
 * sound and vibration.
 */
package com.lanrotia.lanrotia.util.callutil;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lanrotia.lanrotia.App;
import com.lanrotia.lanrotia.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HeadsUpNotificationService extends Service implements MediaPlayer.OnPreparedListener {
    Vibrator mvibrator;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    MediaPlayer mediaPlayer;
    /**
     * Channel id and name are built when the instance is constructed, from the app name, so
     * App.mContext must already be set when the system creates this service.
     */
    private String CHANNEL_ID = App.mContext.getString(R.string.app_name)+"CallChannel";
    private String CHANNEL_NAME = App.mContext.getString(R.string.app_name)+"Call Channel";
    /**
     * True only when the ringer mode is normal, and it selects ringtone playback.
     */
    private boolean status = false;

    /**
     * Set true only in vibrate mode, and it selects the vibration branch when status is false.
     */
    private boolean vstatus = false;

    AudioManager audioManager;
    /**
     * Created anew in onStartCommand before focus is requested, and the focus listener posts the
     * delayed release on it.
     */
    private Handler handler;
    AudioAttributes playbackAttributes;




    /**
     * Returning null means clients cannot bind, so the service runs only through start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try
        {
            audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

            if (audioManager != null) {
                // Maps the ringer mode to the two flags, and any other mode leaves them as they
                // were.
                switch (audioManager.getRingerMode())
                {
                    case AudioManager.RINGER_MODE_SILENT:
                    {
                        status = false;
                        break;
                    }
                    case AudioManager.RINGER_MODE_NORMAL:
                    {
                        status = true;
                        break;
                    }
                    case AudioManager.RINGER_MODE_VIBRATE:
                    {
                        status = false;
                        vstatus = true;
                        Log.e("Service!!","vibrate mode");
                        break;
                    }
                }
            }

            if(status)
            {
                // Used after a focus loss: it releases the player 30 seconds later instead of at
                // once.
                final Runnable delayedStopRunnable = new Runnable() {
                    @Override
                    public void run() {
                        releaseMediaPlayer();
                    }
                };


                // Only AUDIOFOCUS_LOSS is handled, so transient losses and regains leave playback
                // alone. For example, when another app takes permanent focus, the ringtone pauses
                // and the player is released 30 seconds later on handler.
                afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    public void onAudioFocusChange(int focusChange) {
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            // The handler is assigned in both branches below.
                            handler.postDelayed(delayedStopRunnable, TimeUnit.SECONDS.toMillis(30));
                        }
                    }
                };


                KeyguardManager kgmanager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                Uri notification = Settings.System.DEFAULT_RINGTONE_URI;
                // Clears any player left from a previous start command before the field is
                // replaced by a new one.
                releaseMediaPlayer();
                // MediaPlayer.create returns an already prepared player, so start can be called
                // directly, and looping keeps it ringing until it is released.
                mediaPlayer = MediaPlayer.create(this, notification);
                mediaPlayer.setLooping(true);

                try {

                    // API 26 and later use an AudioFocusRequest, and older versions use the
                    // stream-based request below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        handler = new Handler();

                        playbackAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build();

                        // Delayed gain is accepted, but a delayed grant returns
                        // AUDIOFOCUS_REQUEST_DELAYED rather than GRANTED, so the ringtone does not
                        // start in this call.
                        AudioFocusRequest focusRequest =
                                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                                        .setAudioAttributes(playbackAttributes)
                                        .setAcceptsDelayedFocusGain(true)
                                        .setOnAudioFocusChangeListener(afChangeListener, handler)
                                        .build();

                        int res = audioManager.requestAudioFocus(focusRequest);
                        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            // When the keyguard reports the device locked, the player is created
                            // but not started, and the notification is then the only signal from
                            // this branch.
                            if(!kgmanager.isDeviceLocked()){
                                // proceed with audio playback

                                mediaPlayer.start();
                            }

                        }
                    } else {
                        // The listener is passed directly here, and the handler still has to exist
                        // because the listener posts to it.
                        handler = new Handler();
                        //Request audio focus for playback
                        int result = audioManager.requestAudioFocus(afChangeListener,
                                // Use the media stream
                                AudioManager.STREAM_MUSIC,
                                // Request transient focus
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            if(!kgmanager.isDeviceLocked()){
                            mediaPlayer.start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
            {
                if(vstatus)
                {
                    mvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // The pattern alternates off and on durations in milliseconds, beginning with
                    // an off delay, and repeat index 0 loops the whole pattern until
                    // releaseVibration cancels it.
                    mvibrator.vibrate(new long[]{0, 250, 200, 250, 150, 150, 75, 150, 75, 150}, 0);
                    Log.e("Service!!","vibrate mode start");
                }


            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }


        // With a null intent, as on a sticky restart, or with no extras, the bundle stays empty:
        // getString yields null and getInt yields 0 for every call field, and sender and message
        // stay empty strings.
        Bundle bundle = new Bundle();
        String sender = "";
        String message = "";
        if (intent != null && intent.getExtras() != null) {
            bundle = intent.getExtras();
            sender = bundle.getString("inititator");
            message = bundle.getString("description");
        }

        try {
            // Accept and reject broadcasts carry the same call fields plus a response key and an
            // ACTION_TYPE the receiver can branch on, and NOTIFICATION_ID 120 matches the id given
            // to startForeground below.
            Intent receiveIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            receiveIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_RECEIVE_ACTION");
            receiveIntent.putExtra("ACTION_TYPE", "RECEIVE_CALL");
            receiveIntent.putExtra("callerId", bundle.getString("callerId"));
            receiveIntent.putExtra("callId", bundle.getString("callId"));
            receiveIntent.putExtra("agoraChannelName", bundle.getString("agoraChannelName"));
            receiveIntent.putExtra("agoraUid", bundle.getInt("agoraUid"));
            receiveIntent.putExtra("agoraToken", bundle.getString("agoraToken"));
            receiveIntent.putExtra("type", bundle.getString("type"));
            receiveIntent.putExtra("time", bundle.getString("time"));
            receiveIntent.putExtra("NOTIFICATION_ID", 120);
            receiveIntent.setAction("RECEIVE_CALL");

            Intent cancelIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            cancelIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_CANCEL_ACTION");
            cancelIntent.putExtra("ACTION_TYPE", "CANCEL_CALL");
            cancelIntent.putExtra("callerId", bundle.getString("callerId"));
            cancelIntent.putExtra("callId", bundle.getString("callId"));
            cancelIntent.putExtra("agoraChannelName", bundle.getString("agoraChannelName"));
            cancelIntent.putExtra("agoraUid", bundle.getInt("agoraUid"));
            cancelIntent.putExtra("agoraToken", bundle.getString("agoraToken"));
            cancelIntent.putExtra("time", bundle.getString("time"));
            cancelIntent.putExtra("type", bundle.getString("type"));
            cancelIntent.putExtra("NOTIFICATION_ID", 120);
            cancelIntent.setAction("CANCEL_CALL");

            // The dialog broadcast has no response key and is used only as the full screen intent.
            Intent dialogIntent = new Intent(getApplicationContext(), CallNotificationActionReceiver.class);
            dialogIntent.putExtra("ACTION_TYPE", "DIALOG_CALL");
            dialogIntent.putExtra("callerId", bundle.getString("callerId"));
            dialogIntent.putExtra("callId", bundle.getString("callId"));
            dialogIntent.putExtra("agoraChannelName", bundle.getString("agoraChannelName"));
            dialogIntent.putExtra("agoraUid", bundle.getInt("agoraUid"));
            dialogIntent.putExtra("agoraToken", bundle.getString("agoraToken"));
            dialogIntent.putExtra("type", bundle.getString("type"));
            dialogIntent.putExtra("time", bundle.getString("time"));
            dialogIntent.putExtra("NOTIFICATION_ID", 120);
            dialogIntent.setAction("DIALOG_CALL");

            // Distinct request codes and actions keep the three PendingIntents apart, so
            // FLAG_UPDATE_CURRENT replaces each one's extras with this call's details instead of
            // keeping a previous call's.
            PendingIntent receivePendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                    1200, receiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent cancelPendingIntent =
                    PendingIntent.getBroadcast(getApplicationContext(), 1201,
                            cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            PendingIntent fullScreenPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                    1202, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Runs on every start, and the platform keeps an existing channel with this id, only
            // updating its name and description.
            createChannel();

            NotificationCompat.Builder notificationBuilder = null;
            if (bundle != null) {
                // Max priority and the call category give a heads-up display below API 26, and the
                // high-priority full screen intent lets the system send the dialog broadcast when
                // the device is locked or the screen is off.
                notificationBuilder =
                        new NotificationCompat.Builder(HeadsUpNotificationService.this,
                                CHANNEL_ID)
                                .setContentTitle(sender)
                                .setContentText(message)
                                .setSmallIcon(R.drawable.ic_logo_main)
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setCategory(NotificationCompat.CATEGORY_CALL)
                                .addAction(R.drawable.ic_end_call, getString(R.string.text_reject),
                                        cancelPendingIntent)
                                .addAction(R.drawable.ic_call_green,
                                        getString(R.string.text_accept), receivePendingIntent)
                                .setAutoCancel(true)
                                .setFullScreenIntent(fullScreenPendingIntent, true);
            }

            // startForeground has to be called after the service is started this way. With no
            // extras, the notification is built with empty call details.
            startForeground(120, notificationBuilder != null ? notificationBuilder.build() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand with a null intent, which the extras check above handles.
        return START_STICKY;
    }

    /**
     * Stops both ring and vibration, and either may never have started, which the release methods
     * check with their null tests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        releaseVibration();
    }
    /**
     * High importance is what lets this channel's notifications appear heads-up on API 26 and
     * later, and below that the method does nothing. Public visibility shows the call details on
     * the lock screen.
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Uri audioAttributesUri = Settings.System.DEFAULT_RINGTONE_URI;
                NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Call Notifications");
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                Objects.requireNonNull(getApplicationContext().getSystemService(NotificationManager.class))
                        .createNotificationChannel(notificationChannel);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Cancels the repeating pattern and nulls the field, so a later call, such as from onDestroy
     * after an earlier release, does nothing.
     */
    public void releaseVibration() {
        try {
            if (mvibrator != null) {
                if (mvibrator.hasVibrator()) {
                    mvibrator.cancel();
                }
                mvibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from onStartCommand, the delayed stop and onDestroy. Stop, reset and release run only
     * while the player is playing, and in every non-null case the field is cleared, so the next
     * call returns at the null check.
     */
    private void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by the OnPreparedListener interface, and its body is empty.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
