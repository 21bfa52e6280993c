/*
 * Backs a RecyclerView with one of two lists, chosen once by the constructor that ran. The
 * no-argument constructor sets mode 0, so rows come from contacts. The fragment constructor sets
 * mode 1, so rows come from songs. Callers fill the list field themselves. getItemCount reads only
 * the list the mode picks and counts a null list as empty, so no row is bound before that list is
 * set. Each bind attaches a new click listener that carries that row's data.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.radio.ItemClickListener;
import app.radio.MusicListFragment;
import app.radio.PlaylistItem;
import app.radio.SongViewHolder;
import app.carplay.ui.IconTextViewHolder;
import app.ui.ClickHandler;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import contacts.Contact;

import java.util.List;

/**
 * mode 0 lists the contacts of ContactListFragment (a row opens the contact's details); mode 1
 * lists the songs of MusicListFragment (a row plays the song, the selected one is highlighted).
 */
public final class ContactAdapter extends RecyclerView.Adapter {
    public final int mode;
    public Object activity;
    public List contacts;
    public MusicListFragment fragment;
    public List songs;
    /**
     * -1 matches no position, so no song row is highlighted until this is set to a real position.
     */
    public int selectedPosition = -1;

    public ContactAdapter() {
        this.mode = 0;
    }

    public ContactAdapter(MusicListFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        List list = mode == 0 ? contacts : songs;
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (mode == 0) {
            return new IconTextViewHolder(inflater.inflate(R.layout.item_contact, parent, false));
        }
        View view = inflater.inflate(R.layout.item_song, parent, false);
        SongViewHolder holder = new SongViewHolder(view);
        // The holder's views are looked up here rather than in SongViewHolder, and
        // onBindViewHolder relies on title having been set at this point.
        holder.icon = view.findViewById(R.id.songIcon);
        holder.title = view.findViewById(R.id.songTitle);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 0) {
            Contact contact = (Contact) contacts.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.contactName)).setText(contact.name);
            ((TextView) view.findViewById(R.id.contactNumber)).setText(contact.contact);
            // A new ClickHandler of kind 3 is made on every bind, with this adapter and this row's
            // contact, so a recycled row never keeps the listener of the contact it showed before.
            view.setOnClickListener(new ClickHandler(3, this, contact));
            return;
        }
        SongViewHolder songHolder = (SongViewHolder) holder;
        songHolder.title.setText(((PlaylistItem) songs.get(position)).title);
        // The selected state is set on every bind, because a recycled row may still carry the
        // highlight of the position it showed earlier.
        songHolder.itemView.setSelected(position == selectedPosition);
        // The position is captured when the row is bound, together with the adapter and the
        // holder.
        songHolder.itemView.setOnClickListener(new ItemClickListener(this, songHolder, position));
    }
}
