/*
 * Binds MessageTemplate objects to list rows that show a title and a message text. Inflation and
 * both findViewById lookups happen only when no row can be reused, and the holder kept in the
 * row's tag serves every later call for that row.
 */
package de.rentalin.Handyalarm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;

import java.util.List;

public class MessageTemplateAdapter extends ArrayAdapter<MessageTemplate> {
    private static class ViewHolder {
        public TextView titleView;
        public TextView messageView;
    }

    public MessageTemplateAdapter(Context context, List<MessageTemplate> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context given at construction must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) getContext();
        View row = convertView;
        ViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.frag_message_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) row.findViewById(R.id.message_title);
            viewHolder.messageView = (TextView) row.findViewById(R.id.message_text);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        // Both text fields are written on every call, so a reused row never keeps the previous
        // item's title or message.
        MessageTemplate messageTemplate = getItem(position);
        viewHolder.titleView.setText(messageTemplate.getTitle());
        viewHolder.messageView.setText(messageTemplate.getMessage());
        return row;
    }
}
