/*
 * Only holds the view references of one card row. The constructor sets none of them, so each field
 * stays null until it is assigned after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card row of CardAdapter; cardLayout is the card face that saveToStorage draws.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout cardLayout;
    public TextView nameView;
    public TextView numberView;
    public TextView userNameView;
    public TextView validThruView;
    public TextView cvvView;
    public ImageView editButton;
    public ImageView deleteButton;
    public ImageView menuButton;

    public CardViewHolder(View view) {
        super(view);
    }
}
