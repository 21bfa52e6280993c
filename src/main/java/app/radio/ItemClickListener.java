/*
 * Reacts to a tap on a song row. It moves the adapter's selection to the tapped row, stops the
 * progress thread and resets the service's seek position. It then loads and starts the tapped
 * track through the service and MusicListFragment's static helpers, and redraws the old and new
 * selected rows.
 */
package app.radio;

import android.view.View;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

import adapter.ContactAdapter;

public final class ItemClickListener implements View.OnClickListener
{
    public final ContactAdapter adapter;
    public final SongViewHolder holder;
    public final int position;

    public ItemClickListener(ContactAdapter contactAdapter, SongViewHolder songViewHolder, int n) {
        this.adapter = contactAdapter;
        this.holder = songViewHolder;
        this.position = n;
    }

    public final void onClick(View view) {
        ContactAdapter contactAdapter = this.adapter;
        // The old selection is kept so both rows can be redrawn at the end. The new selection
        // comes from the holder's current adapter position, but the track loaded below uses the
        // position captured when this listener was made.
        int n = contactAdapter.selectedPosition;
        contactAdapter.selectedPosition = this.holder.getAdapterPosition();
        if (MusicListFragment.progressThread != null) {
            MusicListFragment.progressThread.interrupt();
        }
        MusicPlayerService musicPlayerService = MusicListFragment.service;
        if (musicPlayerService != null) {
            musicPlayerService.seekPosition = 0;
        }
        MusicListFragment.updatePlayButton(true);
        ((MusicListFragment)contactAdapter.fragment).getClass();
        MusicPlayerService musicPlayerService2 = MusicListFragment.service;
        if (musicPlayerService2 != null) {
            musicPlayerService2.loadTrack(this.position, true);
            MusicListFragment.startTrack();
            MusicListFragment.updatePlayButton(true);
        }
        contactAdapter.notifyItemChanged(n);
        contactAdapter.notifyItemChanged(contactAdapter.selectedPosition);
    }
}
