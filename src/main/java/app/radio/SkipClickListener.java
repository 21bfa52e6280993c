/*
 * Button listener for skipping tracks. Mode 0 plays the previous track and any other mode plays
 * the next, both through MusicListFragment's static helpers.
 */
package app.radio;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener
{
    public final int mode;

    public SkipClickListener(int n) {
        this.mode = n;
    }

    public final void onClick(View view) {
        int n = this.mode;
        if (n != 0) {
            MusicListFragment.playNext();
            return;
        }
        MusicListFragment.playPrevious();
    }
}
