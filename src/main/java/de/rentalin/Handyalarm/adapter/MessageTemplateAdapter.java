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
        public TextView textView1;
        public TextView textView2;
    }

    public MessageTemplateAdapter(Context context, List<MessageTemplate> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        View row = convertView;
        ViewHolder viewHolder;

        if (row == null) {
            LayoutInflater relativeLabInflater = activity.getLayoutInflater();
            row = relativeLabInflater.inflate(R.layout.frag_message_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.textView1 = (TextView) row.findViewById(R.id.message_title);
            viewHolder.textView2 = (TextView) row.findViewById(R.id.message_text);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        MessageTemplate messageTemplate = getItem(position);
        viewHolder.textView1.setText(messageTemplate.getTitle());
        viewHolder.textView2.setText(messageTemplate.getMessage());
        return row;
    }
}
