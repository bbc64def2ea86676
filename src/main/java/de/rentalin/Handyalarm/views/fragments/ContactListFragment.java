/*
 * Logs in synchronously when the fragment is created and shows the account's groups through
 * ContactListAdapter once the activity exists. The account is fetched in onCreate and read in
 * onActivityCreated, which runs later, so the adapter sees the login's result. Without network or
 * a valid login, no adapter is set and a toast says why.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.adapter.ContactListAdapter;
import de.rentalin.Handyalarm.helper.SessionManager;
import de.rentalin.Handyalarm.helper.db.model.Account;
import de.rentalin.Handyalarm.helper.utils.UiUtils;

/**
 * Lists the groups of the logged in account.
 */
public class ContactListFragment extends ListFragment {

    private Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs in as the alarm screen does; without network or with a refused login the list stays
        // empty.
        if (UiUtils.isOnline(getActivity())) {
            SessionManager sessionManager = new SessionManager(getActivity());
            // Every visit to this screen creates a new fragment, and so a new login.
            sessionManager.login();
            account = sessionManager.getAccount();

            if (account == null) {
                Toast.makeText(getActivity(), getString(R.string.error_login), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_internet_not_available), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_contacts_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (account != null) {
            setListAdapter(new ContactListAdapter(this, account.getGroups()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so that the title comes back each time this screen returns to the front.
        getActivity().setTitle(R.string.menu_contacts);
    }
}
