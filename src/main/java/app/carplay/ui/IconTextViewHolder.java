/*
 * Holds the three text views and the icon of one RecyclerView row; the constructor sets none of
 * them, so they stay null until the creator assigns them.
 */
package app.carplay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextViewHolder extends RecyclerView.ViewHolder
    {
    public TextView subtitleView;
    public TextView titleView;
    public TextView timeView;
    public ImageView iconView;

    public IconTextViewHolder(View v) {
        super(v);
    }
}
