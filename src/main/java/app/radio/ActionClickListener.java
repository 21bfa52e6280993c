/*
 * Handles clicks for the radio player fragment, with the mode given at construction picking the
 * action. Mode 0 opens the fragment's selected URI in an external audio viewer. Mode 1 stops the
 * fragment's media player and prepares it again. Any other value opens a document picker for
 * audio, and its result goes back to the fragment under request code 1.
 */
package app.radio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

import java.io.IOException;

public final class ActionClickListener implements View.OnClickListener
{
    public final MainRadioPlayerFragment fragment;
    public final int mode;

    public ActionClickListener(MainRadioPlayerFragment mainRadioPlayerFragment2, int n) {
        this.mode = n;
        this.fragment = mainRadioPlayerFragment2;
    }

    public final void onClick(View view) {
        int n = this.mode;
        switch (n) {
            default: {
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                Intent chooser = Intent.createChooser(intent, "Select Audio");
                // The picked document comes back through the fragment's onActivityResult with
                // request code 1.
                this.fragment.startActivityForResult(chooser, 1);
                break;
            }
            case 1: {
                MainRadioPlayerFragment fragment = this.fragment;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // Besides stopping playback, Glide image loading tied to the fragment's
                    // context is paused.
                    com.bumptech.glide.Glide.with(fragment.requireContext()).pauseRequests();
                    Toast.makeText(fragment.requireContext(), "Select Audio", 0).show();
                    try {
                        // A stopped MediaPlayer must be prepared before it can start again. A
                        // failed prepare is only logged and leaves the player stopped.
                        fragment.mediaPlayer.prepare();
                        return;
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    break;
                }
                break;
            }
            case 0: {
                MainRadioPlayerFragment fragment = this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(fragment.selectedUri, "audio/*");
                fragment.startActivity(intent);
            }
        }
    }
}
