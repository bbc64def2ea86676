/*
 * Shows the groups of an account, passed in the "account" argument, as a multi-choice list and, on
 * OK, reports the checked groups to the target fragment through Callbacks. onCreate reads the
 * account, opens a message template data source that onDestroy closes, and binds the target
 * fragment as the callback. onCreateDialog builds the list from getGroupNames, so list position i
 * stands for account.getGroups() index i, which the OK handler relies on when mapping checked rows
 * back to Group objects.
 */
package de.rentalin.Handyalarm.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.db.MessageTemplateDataSource;
import de.rentalin.Handyalarm.helper.db.model.Account;
import de.rentalin.Handyalarm.helper.db.model.Group;

import java.util.ArrayList;
import java.util.List;

public class ContactListDialogFragment extends DialogFragment {


    /**
     * A callback interface that the target fragment of this dialog must implement. This mechanism allows it to be notified of the selected groups.
     */
    public interface Callbacks {
        /**
         * Callback for when the OK button has been pressed.
         */
        void onOkButtonPressed(List<Group> selection);
    }

    /**
     * A dummy implementation of the {@link Callbacks} interface that does nothing. Used until the target fragment's callbacks are set.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {


        @Override
        public void onOkButtonPressed(List<Group> selection) {
        }
    };

    /**
     * The fragment's callbacks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;


    private MessageTemplateDataSource datasource;
    private Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller must supply an arguments Bundle with a Serializable Account under "account";
        // AlarmFragment.loadContactList sets exactly this key.
        account = (Account) getArguments().getSerializable("account");

        // Opened here and closed in onDestroy, so it stays open for the whole life of the
        // fragment.
        datasource = new MessageTemplateDataSource(getActivity());
        datasource.open();

        try {
            // Replaces the no-op default; a target that does not implement Callbacks fails here
            // with a clearer message instead of at OK time.
            mCallbacks = (Callbacks) getTargetFragment();
        } catch (ClassCastException ignore) {
            throw new ClassCastException("Calling Fragment must implement fragment's callbacks.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final String[] dialogList = getGroupNames();
        // A fresh all-false array, so the dialog always opens with nothing checked and one flag
        // per group name.
        final boolean[] selection = new boolean[dialogList.length];


        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.txt_contact_chooser_title);
        // Nothing is tracked here; the dialog's ListView keeps the checked state, and the OK
        // handler reads it back from there.
        builder.setMultiChoiceItems(dialogList, selection, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int whichButton,
                                boolean isChecked) {

            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<Group> selectedItems = new ArrayList<Group>();
                AlertDialog alert = (AlertDialog) dialog;
                ListView list = alert.getListView();

                // Row i maps to account.getGroups().get(i) because getGroupNames produced the
                // names in that order; checking the second row, for example, adds groups.get(1).
                for (int i = 0; i <= list.getCount(); i++) {
                    boolean checked = list.isItemChecked(i);

                    if (checked) {
                        selectedItems.add(account.getGroups().get(i));
                    }
                }

                // Called even when nothing is checked, in which case the list is empty.
                mCallbacks.onOkButtonPressed(selectedItems);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling closes the dialog without calling back, so the caller's previous
                // selection stays as it was.
                getDialog().cancel();
            }
        });


        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        datasource.close();
    }

    /**
     * Returns names in account group order; a null account or null group list yields an empty
     * array and so an empty dialog list.
     */
    private String[] getGroupNames() {
        List<String> resultList = new ArrayList<String>();

        if (account != null && account.getGroups() != null) {
            for (Group group : account.getGroups())
                resultList.add(group.getGroupName());
        }

        return resultList.toArray(new String[resultList.size()]);
    }


}
