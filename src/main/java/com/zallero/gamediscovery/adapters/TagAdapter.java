/*
 * Shows tag strings in rows with a custom typeface and attaches a touch listener to each row that
 * hides the tag keyboard on press. The context must be a MainActivity for that listener's cast.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallero.base.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends ArrayAdapter<String> {

    private List<String> tags = new ArrayList<>();

    Context context;
    protected Typeface typeface;

    public TagAdapter(Context context, int resource,
                      Typeface typeface, int textViewResourceId, List<String> apps) {
        super(context, resource, textViewResourceId, apps);

        this.context = context;
        this.typeface = typeface;
        // Keeps the same list object given to the base adapter, not a copy.
        this.tags = apps;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = super.getView(position, convertView, parent);

        TextView textView = (TextView) rowView.findViewById(R.id.tagTextView);
        textView.setText(getItem(position));
        textView.setTypeface(typeface);
        textView.setSelected(true);

        // A new listener is set on every bind, replacing any on a reused row.
        rowView.setOnTouchListener(new TagTouchListener(this));

        return rowView;
    }
}
