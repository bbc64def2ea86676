/*
 * Lists the stored message templates in a dialog and hands the tapped template to the target
 * fragment through Callbacks, then closes. onCreate opens the data source and binds the callback;
 * onCreateDialog inflates the list layout and fills it from datasource.getTemplateList(), so it
 * depends on onCreate having opened the source first. onDestroy closes the source again.
 */
package de.rentalin.Handyalarm.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.adapter.MessageTemplateAdapter;
import de.rentalin.Handyalarm.helper.db.MessageTemplateDataSource;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;

public class MessageListDialogFragment extends DialogFragment {

    /**
     * A callback interface that the target fragment of this dialog must implement. This mechanism allows it to be notified of item selections.
     */
    public interface Callbacks {
        /**
         * Callback for when an item has been selected.
         */
        void onItemSelected(MessageTemplate template);
    }

    /**
     * A dummy implementation of the {@link Callbacks} interface that does nothing. Used until the target fragment's callbacks are set.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {

        @Override
        public void onItemSelected(MessageTemplate template) {
        }
    };
    /**
     * The fragment's callbacks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    private MessageTemplateAdapter adapter;
    private MessageTemplateDataSource datasource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        datasource = new MessageTemplateDataSource(getActivity());
        datasource.open();

        try {
            // Replaces the no-op default; a target that does not implement Callbacks fails here
            // with a clearer message.
            mCallbacks = (Callbacks) getTargetFragment();
        } catch (ClassCastException ignore) {
            throw new ClassCastException("Calling Fragment must implement fragment's callbacks.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because the builder attaches the view to the dialog through
        // setView below.
        View rootView = inflater.inflate(R.layout.frag_message_list, null);
        ListView listView = (ListView) rootView.findViewById(android.R.id.list);
        // The template list is read once, when the dialog is built; templates changed later appear
        // only after the dialog is created again.
        adapter = new MessageTemplateAdapter(getActivity(), datasource.getTemplateList());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before the dialog closes; position indexes the adapter, so row
                // 0 delivers the first template of getTemplateList().
                mCallbacks.onItemSelected(adapter.getItem(position));
                getDialog().cancel();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.txt_template_chooser_title));
        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed only here, matching the open in onCreate.
        datasource.close();
    }

}
