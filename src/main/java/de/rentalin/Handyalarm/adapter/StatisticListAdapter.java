/*
 * Shows stored statistic entries as rows with a formatted timestamp and the message text. Each
 * entry's date string is first parsed by getDate from the yyyy-MM-dd HH:mm:ss form, then rewritten
 * by formatDate as day, full month name, year and time. Rows are reused through a view holder kept
 * in the row's tag, so only new rows are inflated and searched for their views.
 */
package de.rentalin.Handyalarm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.db.model.StatisticItem;
import de.rentalin.Handyalarm.views.fragments.StatisticListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatisticListAdapter extends ArrayAdapter<StatisticItem> {
    SimpleDateFormat sdfmt = new SimpleDateFormat();

    private static class ViewHolder {
        public TextView dateView;
        public TextView messageView;
    }

    public StatisticListAdapter(StatisticListFragment fragment, List<StatisticItem> objects) {
        super(fragment.getActivity(), 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();

        View row = convertView;
        ViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.frag_statistic_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.dateView = (TextView) row.findViewById(R.id.statistic_date);
            viewHolder.messageView = (TextView) row.findViewById(R.id.statistic_text);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        StatisticItem statisticItem = getItem(position);
        // The date takes two steps: a stored string such as the yyyy-MM-dd HH:mm:ss form becomes a
        // Date, which is then printed as dd. MMMM yyyy HH:mm:ss.
        viewHolder.dateView.setText(formatDate(getDate(statisticItem.getDate())));
        viewHolder.messageView.setText(statisticItem.getMessage());
        return row;
    }

    /**
     * Parses a date time String to a Date object
     *
     * @param theDate a date time string in the format yyyy-MM-dd HH:mm:ss
     */
    private Date getDate(String theDate) {
        // This pattern matches the one used when statistic rows are written, so stored strings
        // parse back into the same moment.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date myDate = null;
        try {
            myDate = formatter.parse(theDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return myDate;
    }

    /**
     * Formats the date to a String in format dd. Monthname yyyy HH:mm:ss (24-hour clock).
     * Example 26. Juli 2016 09:14:23
     *
     * @param theDate the date to format as a String
     */
    private String formatDate(Date theDate) {
        // The no-argument constructor takes the default locale, so the month name follows the
        // device language before the pattern is applied.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("dd. MMMM yyyy HH:mm:ss");
        return simpleDateFormat.format(theDate);
    }
}
