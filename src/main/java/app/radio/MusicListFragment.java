/*
 * Shows the device's music library with a small player bound to MusicPlayerService. Creating the
 * view either binds and starts the service or asks for audio-read permission. Once connected,
 * onServiceConnected queries MediaStore for music, gives the list to both the service and the
 * adapter, wires the buttons and restores the saved track. The controls, seek bar, progress thread
 * and service are static, so listeners in the package drive playback through static methods
 * without holding the fragment. Those methods need a view to have been created first.
 */
package app.radio;

import app.ui.ActionClickListener2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ContactAdapter;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

import java.util.ArrayList;

public class MusicListFragment extends Fragment
implements ServiceConnection {
    /**
     * Each onCreateView overwrites these static view references, so the static helpers only drive
     * the most recently created view.
     */
    public static ImageButton prevButton;
    public static ImageButton playPauseButton;
    public static ImageButton nextButton;
    public static TextView titleView;
    public static ImageView albumArt;
    /**
     * Holds the single thread that moves the seek bar. Every track change interrupts it and
     * replaces it with a new one.
     */
    public static PlaybackThread progressThread;
    /**
     * Set when the binder connects and cleared on disconnect. While it is null, the helpers that
     * check it do nothing.
     */
    public static MusicPlayerService service;
    public static SeekBar seekBar;
    public RecyclerView recyclerView;
    /**
     * Track index to restore once the service connects. It is read from the saved bundle, or 0
     * when none was saved. After use it is set to -1, so a later connection does not load it
     * again.
     */
    public int savedIndex;
    // True while this fragment's view has the service bound, so onDestroyView unbinds it.
    public boolean bound;

    /**
     * Refreshes the player UI for service.currentIndex: it shows the title, sets the seek bar to
     * the player's duration in milliseconds starting at 0, and starts a fresh progress thread.
     * Every caller loads the track first, so getDuration refers to it. An empty song list leaves
     * everything unchanged.
     */
    public static void startTrack() {
        MusicPlayerService musicPlayerService = service;
        if (musicPlayerService != null) {
            if (musicPlayerService.songs.size() == 0) {
                return;
            }
            musicPlayerService = service;
            String string2 = ((PlaylistItem)musicPlayerService.songs.get(musicPlayerService.currentIndex)).title;
            // The old thread is interrupted before the seek bar is reset, so it stops writing
            // progress for the previous track.
            if (progressThread != null) {
                progressThread.interrupt();
            }
            albumArt.setImageResource(2131230767);
            titleView.setText((CharSequence)string2);
            titleView.setSelected(true);
            seekBar.setMax(MusicListFragment.service.mediaPlayer.getDuration());
            seekBar.setProgress(0);
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
            progressThread = new PlaybackThread();
            progressThread.start();
        }
    }

    /**
     * true sets one drawable and false the other, on both the on-screen button and the service
     * notification. service must already be set, because it is called directly.
     */
    public static void updatePlayButton(boolean bl) {
        if (bl) {
            playPauseButton.setImageResource(2131231118);
            service.showNotification(2131231118);
        } else {
            playPauseButton.setImageResource(2131231121);
            service.showNotification(2131231121);
        }
    }

    /**
     * Advances one track and wraps back to the start. With 3 songs, index 2 becomes (2 + 1) % 3 =
     * 0. The stored seek position is cleared before the new track loads.
     */
    public static void playNext() {
        MusicListFragment.updatePlayButton(true);
        MusicPlayerService musicPlayerService = service;
        if (musicPlayerService != null) {
            // nothing to advance to in an empty list
            if (musicPlayerService.songs.size() == 0) {
                return;
            }
            musicPlayerService.seekPosition = 0;
            musicPlayerService.currentIndex = (1 + musicPlayerService.currentIndex) % musicPlayerService.songs.size();
            musicPlayerService.loadTrack(musicPlayerService.currentIndex, true);
            MusicListFragment.startTrack();
        }
    }

    /**
     * Steps back one track and wraps from the first to the last. With 3 songs, index 0 becomes -1
     * and then 2.
     */
    public static void playPrevious() {
        MusicListFragment.updatePlayButton(true);
        MusicPlayerService musicPlayerService = service;
        if (musicPlayerService != null) {
            musicPlayerService.seekPosition = 0;
            musicPlayerService.currentIndex = -1 + musicPlayerService.currentIndex;
            if (musicPlayerService.currentIndex < 0) {
                musicPlayerService.currentIndex = musicPlayerService.songs.size() - 1;
            }
            musicPlayerService.loadTrack(musicPlayerService.currentIndex, true);
            MusicListFragment.startTrack();
        }
    }

    /**
     * Request code 7 is matched in onRequestPermissionsResult. API 33+ asks for READ_MEDIA_AUDIO,
     * 23–32 asks for READ_EXTERNAL_STORAGE, and below 23 nothing is requested.
     */
    public final void requestAudioPermission() {
        int n = Build.VERSION.SDK_INT;
        if (n >= 33) {
            this.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 7);
        } else if (n >= 23) {
            this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 7);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558490, viewGroup, false);
        // When no index was saved, 0 is used, so the first open queues the first track for restore
        // after connecting.
        this.savedIndex = bundle != null && bundle.containsKey("currentIndex") ? bundle.getInt("currentIndex") : 0;
        this.requireActivity().getWindow().setFlags(1024, 1024);
        seekBar = (SeekBar)view.findViewById(2131362375);
        this.recyclerView = (RecyclerView)view.findViewById(2131362491);
        prevButton = (ImageButton)view.findViewById(2131362240);
        nextButton = (ImageButton)view.findViewById(2131362239);
        playPauseButton = (ImageButton)view.findViewById(2131362236);
        albumArt = (ImageView)view.findViewById(2131362225);
        titleView = (TextView)view.findViewById(2131362697);
        Context context = this.requireContext();
        int n = Build.VERSION.SDK_INT;
        // Bind right away when audio access is granted or not needed; otherwise ask for it
        if (n >= 33 ? ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED || n >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED : n < 23 || ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this.requireActivity(), MusicPlayerService.class);
            // Binding makes onServiceConnected run with the binder. The extra startService call is
            // what lets the service outlive this binding.
            this.requireActivity().bindService(intent, this, 1);
            this.bound = true;
            this.requireActivity().startService(intent);
        } else {
            this.requestAudioPermission();
        }
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int n, String[] stringArray, int[] nArray) {
        super.onRequestPermissionsResult(n, stringArray, nArray);
        // Only code 7 from requestAudioPermission is handled here. A result for any other request
        // code starts a new audio request.
        if (n == 7) {
            // Binds only when at least one result came back and the first is 0. A denied or
            // cancelled request leaves the fragment unbound, with no list shown.
            if (nArray.length >= 1 && nArray[0] == 0) {
                Intent intent = new Intent(this.requireActivity(), MusicPlayerService.class);
                this.requireActivity().bindService(intent, this, 1);
                this.bound = true;
                this.requireActivity().startService(intent);
            }
        } else {
            this.requestAudioPermission();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The started service plays on; the screen left stops following its progress and lets go of
        // it. A view made again binds again.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        if (this.bound) {
            this.requireActivity().unbindService(this);
            this.bound = false;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        MusicPlayerService musicPlayerService = service;
        if (musicPlayerService != null) {
            // onCreateView reads this index back after the fragment is recreated.
            bundle.putInt("currentIndex", musicPlayerService.currentIndex);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast assumes the binder is this package's ServiceBinder. Any other binder type
        // throws ClassCastException.
        service = ((ServiceBinder)iBinder).service;
        RecyclerView recyclerView = this.recyclerView;
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        ContactAdapter contactAdapter = new ContactAdapter(this);
        this.recyclerView.setAdapter(contactAdapter);
        MusicPlayerService musicPlayerService = MusicListFragment.service;
        if (musicPlayerService != null) {
            ArrayList arrayList = new ArrayList();
            String[] stringArray = new String[]{"_id", "title", "artist", "_data"};
            // Reads only rows flagged as music, newest first. Title, artist and file path are
            // copied into each PlaylistItem, while _id is read but not stored.
            Cursor cursor = this.requireActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, stringArray, "is_music != 0", null, "date_added DESC", null);
            // A null cursor leaves the list empty, and the service still receives that empty list.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String string2 = cursor.getString(cursor.getColumnIndex("_id"));
                        String string3 = cursor.getString(cursor.getColumnIndex("title"));
                        String string4 = cursor.getString(cursor.getColumnIndex("artist"));
                        String string5 = cursor.getString(cursor.getColumnIndex("_data"));
                        PlaylistItem playlistItem = new PlaylistItem();
                        playlistItem.title = string3;
                        playlistItem.artist = string4;
                        playlistItem.path = string5;
                        arrayList.add(playlistItem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // The service and the adapter share one list object, so the indices used by playNext,
            // playPrevious and row taps match the rows shown.
            musicPlayerService.songs = arrayList;
            contactAdapter.songs = MusicListFragment.service.songs;
            contactAdapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(0);
        }
        prevButton.setOnClickListener(new SkipClickListener(0));
        playPauseButton.setOnClickListener(new ActionClickListener2(this, 5));
        nextButton.setOnClickListener(new SkipClickListener(1));
        // The restore runs once. The saved index is loaded with false as the second argument,
        // where track changes pass true. The UI is refreshed, the button gets its false drawable,
        // and then -1 blocks repeats.
        int n = this.savedIndex;
        if (n != -1) {
            MusicPlayerService musicPlayerService2 = MusicListFragment.service;
            if (musicPlayerService2 != null && musicPlayerService2 != null) {
                musicPlayerService2.loadTrack(n, false);
                MusicListFragment.startTrack();
                MusicListFragment.updatePlayButton(false);
            }
            this.savedIndex = -1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing the static reference makes startTrack, playNext and playPrevious do nothing
        // until a new connection arrives.
        service = null;
    }
}
