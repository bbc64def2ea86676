/*
 * Lists statistic entries from StatisticsDataSource and lets the user delete one through a
 * long-press context menu. The datasource is created in onCreate, opened in onResume and closed in
 * onPause. The list is reloaded on every resume and after each delete.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.adapter.StatisticListAdapter;
import de.rentalin.Handyalarm.helper.db.StatisticsDataSource;
import de.rentalin.Handyalarm.helper.db.model.StatisticItem;

public class StatisticListFragment extends ListFragment {

    /**
     * Menu.FIRST + 1 gives 2; this is the only context-menu item here.
     */
    private static final int DELETE_ID = Menu.FIRST + 1;
    private StatisticListAdapter adapter;
    private StatisticsDataSource datasource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        datasource = new StatisticsDataSource(getActivity());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_statistic_list, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the list view exists, so long-pressing a row opens the menu built below.
        registerForContextMenu(getListView());
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.menu_statistics);
        datasource.open();
        initializeList();
    }

    @Override
    public void onPause() {
        super.onPause();
        datasource.close();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Every row gets the same fixed header; only the delete item follows it.
        menu.setHeaderTitle(getString(R.string.menu_context_title));
        menu.add(0, DELETE_ID, 0, R.string.btn_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case DELETE_ID:
                // Skips the lookup when the adapter is empty, since no position could be valid.
                if (getListAdapter().getCount() > 0) {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                    StatisticItem statisticItem = adapter.getItem(info.position);
                    // Deletes by the item's stored id; a positive count means a row was removed
                    // and shows the toast.
                    int status = datasource.deleteItem(statisticItem.getId());
                    if (status > 0) {
                        Toast.makeText(getActivity(), getString(R.string.txt_item_deleted), Toast.LENGTH_LONG).show();
                    }
                    // Reloads even when nothing was deleted, so the list matches the table.
                    initializeList();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    private void initializeList() {
        // Builds a new adapter from a fresh query each time, which needs the datasource opened in
        // onResume.
        adapter = new StatisticListAdapter(this, datasource.getStatisticList());
        setListAdapter(adapter);
    }
}
