/*
 * Binds IconTextItem objects to rows inflated from one layout, reusing the passed-in row view
 * whenever one is given.
 */
package app.carplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class IconTextAdapter extends ArrayAdapter {
    /**
     * The constructor leaves context and items null, so both must be assigned before the first
     * getView.
     */
    public Context context;
    public List items;

    public final View getView(int index, View view, ViewGroup parent) {
        if(view == null) {
            view = LayoutInflater.from(this.context).inflate(2131558454, parent, false);
        }

        // The row count comes from the list given to super, so items must hold an IconTextItem at
        // every index that can be asked for.
        IconTextItem item = (IconTextItem)this.items.get(index);
        ImageView iconView = (ImageView)view.findViewById(2131362337);
        TextView textView = (TextView)view.findViewById(2131362338);
        iconView.setImageResource(item.iconResId);
        textView.setText(item.label);
        return view;
    }

    public IconTextAdapter(Context context, int resource, List objects) {
    super(context, resource, objects);
}
}
