/*
 * Turns a list of Group objects into list rows that show only the group's name. Rows are inflated
 * once and then reused. The first pass caches the TextView in a holder stored as the row's tag,
 * and later passes read it back without another lookup.
 */
package de.rentalin.Handyalarm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.db.model.Group;
import de.rentalin.Handyalarm.views.fragments.ContactListFragment;

import java.util.List;

/**
 * An array adapter for the contact list.
 */
public class ContactListAdapter extends ArrayAdapter<Group> {

    private static class ViewHolder {
        public TextView groupView;
    }

    public ContactListAdapter(ContactListFragment fragment, List<Group> groups) {
        // The fragment must already be attached, since its activity becomes the adapter's context;
        // resource id 0 is passed because getView inflates rows itself.
        super(fragment.getActivity(), 0, groups);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();

        View row = convertView;
        ViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.frag_contacts_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.groupView = (TextView) row.findViewById(R.id.group);
            row.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was inflated.
            viewHolder = (ViewHolder) row.getTag();
        }

        Group contact = getItem(position);
        viewHolder.groupView.setText(contact.getGroupName());
        return row;
    }
}
