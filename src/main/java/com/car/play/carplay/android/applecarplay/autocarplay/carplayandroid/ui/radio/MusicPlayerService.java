/*
 * Keeps a playlist and one MediaPlayer that loadTrack reuses for every track, with currentIndex
 * and seekPosition as state that the binder and completion listener can reach through the service.
 * Clients get a ServiceBinder wrapping this service from onBind, showNotification posts the single
 * player notification, and onDestroy frees the player.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.radio.NextOnCompletion;
import app.radio.PlaylistItem;
import app.radio.ServiceBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound and started music service: holds the playlist and the MediaPlayer, and a notification
 * that mirrors the play/pause state.
 */
public class MusicPlayerService extends Service {
    public static final int START_INDEX = 0;
    public static final String CHANNEL_ID = "music_player";

    /**
     * Raw list whose elements loadTrack casts to PlaylistItem; any other element type throws
     * ClassCastException on load.
     */
    public List songs = new ArrayList();
    public int currentIndex = START_INDEX;
    /**
     * Applied on every load and never reset by loadTrack, so it must be set to 0 before switching
     * to a track that should start at the top.
     */
    public int seekPosition;
    public MediaPlayer mediaPlayer;

    @Override
    public final IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    /**
     * Loads song index at seekPosition, starting it when play is set. An index outside the list
     * (an empty playlist) is ignored.
     */
    public final void loadTrack(int index, boolean play) {
        if (index < 0 || index >= songs.size()) {
            return;
        }
        currentIndex = index;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns a used player to the idle state; setDataSource on a prepared player
            // would throw IllegalStateException.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(((PlaylistItem) songs.get(index)).path);
            mediaPlayer.prepare();
            // Seeking is only allowed on a prepared player, hence after prepare.
            mediaPlayer.seekTo(seekPosition);
            mediaPlayer.setOnCompletionListener(new NextOnCompletion());
            if (play) {
                mediaPlayer.start();
            }
        } catch (IOException e) {
            // currentIndex already points at the failed index at this point.
            Log.e("MusicPlayerService", "Cannot load track", e);
        }
    }

    /**
     * Posts the player notification with the play/pause icon the button shows.
     */
    public final void showNotification(int iconRes) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26; creating one that already exists only updates it,
            // so repeating this on every post is accepted.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Music player", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(iconRes);
        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        manager.notify(1, builder.build());
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
