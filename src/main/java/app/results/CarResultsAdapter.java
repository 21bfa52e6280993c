/*
 * Shows the cars list in a RecyclerView, one text row per car, using the platform's single-line
 * list item layout. A null list shows no rows.
 */
package app.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carplay.ui.IconTextViewHolder;
import app.cars.CarRecord;

import java.util.List;

/**
 * Lists the cars matching the car finder's choice, one "year make model trim" row each.
 */
public final class CarResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CarRecord> cars;

    @Override
    public final int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout's root view is a TextView, and onBindViewHolder relies on that when it casts
        // itemView.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new IconTextViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The year, make, model and trim are joined with single spaces. A null value among them
        // appears as the text null.
        CarRecord car = cars.get(position);
        ((TextView) holder.itemView).setText(car.year + " " + car.make + " " + car.model + " " + car.trim);
    }
}
