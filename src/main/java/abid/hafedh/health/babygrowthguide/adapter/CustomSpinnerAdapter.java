package abid.hafedh.health.babygrowthguide.adapter;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.model.SpinnerItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each profile's picture and name in the drawer spinner, closed and dropped down alike. The
 * item id is the profile's database id, which BGG reads as the current baby.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<SpinnerItem> {
    private int layout;

    public CustomSpinnerAdapter(Context context, int layout, List<SpinnerItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        SpinnerItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.image_spinner)).setImageBitmap(item.getDrawableResID());
        ((TextView) view.findViewById(R.id.name_spinner)).setText(item.getName());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
