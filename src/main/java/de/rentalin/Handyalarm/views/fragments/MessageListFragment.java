/*
 * Lists message templates and leads to MessageDetailFragment for adding (id 0) or editing (by tap
 * or context menu); deletion happens directly from the context menu. The datasource is created in
 * onCreate, opened in onResume and closed in onPause, so database calls belong between those two.
 * onResume also rebuilds the adapter, so changes saved in the detail screen show when Back returns
 * to the list.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.adapter.MessageTemplateAdapter;
import de.rentalin.Handyalarm.helper.db.MessageTemplateDataSource;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;

public class MessageListFragment extends ListFragment {
    /**
     * Menu.FIRST is 1, so these ids are 2 and 3; they only need to differ within the context menu.
     */
    private static final int EDIT_ID = Menu.FIRST + 1;
    private static final int DELETE_ID = Menu.FIRST + 2;
    /**
     * Replaced by initializeList on each reload; menu and click handlers read templates from it by
     * position.
     */
    private MessageTemplateAdapter adapter;
    private MessageTemplateDataSource datasource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        datasource = new MessageTemplateDataSource(getActivity());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A ListFragment looks up its list in this layout by the id android:id/list.
        return inflater.inflate(R.layout.frag_message_list, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here rather than in onCreate because getListView needs the fragment's view to
        // exist.
        registerForContextMenu(getListView());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.message_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        switch (item.getItemId()) {
            case R.id.action_add_message:
                // Id 0 opens an empty detail form that creates a new row on save.
                getActivity().getFragmentManager().beginTransaction().replace(R.id.frame_container, MessageDetailFragment.newInstance(0)).addToBackStack("addMessage").commit();
                response = true;
                break;
            default:
                response = super.onOptionsItemSelected(item);
                break;
        }
        return response;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // info.position indexes the current adapter, whose template title becomes the menu header.
        MessageTemplate messageTemplate = adapter.getItem(info.position);
        menu.setHeaderTitle(messageTemplate.getTitle());
        menu.add(0, EDIT_ID, 0, R.string.btn_edit);
        menu.add(0, DELETE_ID, 0, R.string.btn_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case EDIT_ID:
                // The count check keeps getItem from being called on an empty list.
                if (getListAdapter().getCount() > 0) {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                    MessageTemplate messageTemplate = adapter.getItem(info.position);
                    showMessageDetail(messageTemplate);
                }
                break;
            case DELETE_ID:
                if (getListAdapter().getCount() > 0) {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                    MessageTemplate messageTemplate = adapter.getItem(info.position);
                    // The returned number is the count of deleted rows; only a positive count
                    // shows the toast.
                    int status = datasource.deleteMessageTemplate(messageTemplate.getId());
                    if (status > 0) {
                        Toast.makeText(getActivity(), getString(R.string.txt_message_deleted), Toast.LENGTH_LONG).show();
                    }
                    // The list is reloaded whether or not the delete removed a row.
                    initializeList();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        MessageTemplate messageTemplate = adapter.getItem(position);
        showMessageDetail(messageTemplate);
    }

    @Override
    public void onResume() {
        super.onResume();
        datasource.open();
        getActivity().setTitle(R.string.menu_messages);
        initializeList();
    }

    @Override
    public void onPause() {
        super.onPause();
        datasource.close();
    }

    private void showMessageDetail(MessageTemplate messageTemplate) {
        // Passes the stored id, so the detail screen loads this row and updates it on save.
        android.app.Fragment fragment = MessageDetailFragment.newInstance(messageTemplate.getId());
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, "detail_fragment");
        // The back-stack entry lets Back return to this list, where onResume reloads the
        // templates.
        fragmentTransaction.addToBackStack("detail_fragment");
        fragmentTransaction.commit();
    }

    private void initializeList() {
        // Each call queries the datasource again and replaces the adapter, so the datasource must
        // be open.
        adapter = new MessageTemplateAdapter(getActivity(), datasource.getTemplateList());
        setListAdapter(adapter);
    }
}
