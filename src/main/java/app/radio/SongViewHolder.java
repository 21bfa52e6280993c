/*
 * Row holder for the song list with icon and title views. The constructor leaves both fields null.
 */
package app.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder
{
    public ImageView icon;
    public TextView title;

    public SongViewHolder(View view) {
        super(view);
    }
}
