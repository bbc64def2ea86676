/*
 * Screen for composing an alarm or info message and sending it to chosen groups of the logged-in
 * account. onCreate logs in through SessionManager when online and keeps the Account; the
 * recipients field and button open ContactListDialogFragment and the templates button opens
 * MessageListDialogFragment, both with this fragment as target, and their callbacks fill the
 * recipient and message fields. Chosen groups are kept as two strings, names for display and
 * statistics and ids for sending. sendMessage checks connection, recipients and text, sends
 * through the session manager, and on success records a statistic and starts navigation.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.SessionManager;
import de.rentalin.Handyalarm.helper.db.StatisticsDataSource;
import de.rentalin.Handyalarm.helper.db.model.Account;
import de.rentalin.Handyalarm.helper.db.model.Group;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;
import de.rentalin.Handyalarm.helper.db.model.StatisticItem;
import de.rentalin.Handyalarm.helper.utils.UiUtils;
import de.rentalin.Handyalarm.views.activities.MainActivity;
import de.rentalin.Handyalarm.views.dialogs.ContactListDialogFragment;
import de.rentalin.Handyalarm.views.dialogs.MessageListDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AlarmFragment extends Fragment implements View.OnClickListener, MessageListDialogFragment.Callbacks,
        ContactListDialogFragment.Callbacks {

    private static final String LOG_TAG = AlarmFragment.class.getSimpleName();

    private SessionManager sessionManager;
    private Account account;
    private MainActivity activity;

    private EditText recipientsText;
    private EditText messageText;
    private CheckBox alarmCheckbox;
    private CheckBox infoCheckbox;

    /**
     * Both are set together in onOkButtonPressed and stay null until groups are first chosen,
     * which sendMessage treats as no recipients.
     */
    private String selectedGroupIds;
    private String selectedGroupNames;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a MainActivity; the cast is needed for startNavigation after a
        // successful send.
        activity = (MainActivity) getActivity();

        // Session manager
        sessionManager = new SessionManager(activity);

        // Login is only tried when online; otherwise account stays null and opening the group
        // chooser shows the not-logged-in message.
        if (UiUtils.isOnline(activity)) {
            sessionManager.login();
            account = sessionManager.getAccount();

            // A null account right after login means the login failed.
            if (account == null) {
                Toast.makeText(activity, getString(R.string.error_login), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, getString(R.string.error_internet_not_available), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_alarm, container, false);

        messageText = (EditText) view.findViewById(R.id.message_text_edit);
        // The field with id message_title_edit shows the chosen group names; tapping it opens the
        // group chooser, the same as the recipients button.
        recipientsText = (EditText) view.findViewById(R.id.message_title_edit);
        recipientsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContactList();
            }
        });

        Button templateButton = (Button) view.findViewById(R.id.btn_templates);
        Button recipientsButton = (Button) view.findViewById(R.id.btn_recipients);
        Button sendButton = (Button) view.findViewById(R.id.btn_send);
        // Checkboxes
        alarmCheckbox = (CheckBox) view.findViewById(R.id.alarmCheckBox);
        infoCheckbox = (CheckBox) view.findViewById(R.id.infoCheckBox);

        templateButton.setOnClickListener(this);
        recipientsButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Keeps the two boxes opposite: checking alarm unchecks info and unchecking it checks
        // info. The nested call ends because setChecked with an unchanged value fires no listener;
        // alarm on sets info off, whose listener sets alarm on again, which is no change.
        alarmCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (alarmCheckbox.isChecked()) {
                    infoCheckbox.setChecked(false);
                } else {
                    infoCheckbox.setChecked(true);
                }
            }
        });

        // Mirror of the alarm listener, so whichever box the user touches, the other takes the
        // opposite value.
        infoCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (infoCheckbox.isChecked()) {
                    alarmCheckbox.setChecked(false);
                } else {
                    alarmCheckbox.setChecked(true);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title is restored when returning to this screen.
        getActivity().setTitle(R.string.txt_alarm_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recipients:
                loadContactList();
                break;

            case R.id.btn_templates:
                MessageListDialogFragment dialog = new MessageListDialogFragment();
                // Retaining the dialog keeps it across configuration changes, and the target
                // fragment is what the dialog's onCreate casts to its Callbacks.
                dialog.setRetainInstance(true);
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "messages");
                break;
            case R.id.btn_send:
                sendMessage();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemSelected(MessageTemplate template) {
        // Replaces any text already typed with the template's message.
        messageText.setText(template.getMessage());
    }

    @Override
    public void onOkButtonPressed(List<Group> selection) {
        // Names and ids are built from the same list in the same order, so the two strings line up
        // group by group.
        if (selection != null) {
            selectedGroupNames = UiUtils.arrayToString(getGroupNames(selection));
            recipientsText.setText(selectedGroupNames);
            selectedGroupIds = UiUtils.arrayToString(getGroupIds(selection));
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_recipients), Toast.LENGTH_LONG).show();
        }
    }

    private void sendMessage() {
        // Check internet connection before send
        if (!UiUtils.isOnline(activity)) {
            Toast.makeText(activity, getString(R.string.error_internet_not_available), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(selectedGroupIds)) {
            Toast.makeText(getActivity(), getString(R.string.error_no_recipients), Toast.LENGTH_LONG).show();
        } else {
            String message = messageText.getText().toString();

            if (TextUtils.isEmpty(message)) {
                Toast.makeText(getActivity(), getString(R.string.error_message_empty), Toast.LENGTH_LONG).show();
            } else {
                try {
                    // The alarm flag comes from alarmCheckbox alone; an info message is simply the
                    // case where it is unchecked.
                    boolean alarm = alarmCheckbox.isChecked();

                    // A statistic is recorded and navigation started only when the send reports
                    // success. An exception is logged and reported as a failed send.
                    if (sessionManager.sendMessage(message, selectedGroupIds, alarm)) {
                        addStatistic(message, selectedGroupNames);
                        Toast.makeText(getActivity(), getString(R.string.txt_message_send), Toast.LENGTH_LONG).show();
                        activity.startNavigation();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_message_not_send), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.d(LOG_TAG, e.getMessage(), e);
                    Toast.makeText(getActivity(), getString(R.string.error_message_not_send), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void loadContactList() {
        // Null when the fragment was created offline or when login failed.
        if (account != null) {
            Bundle args = new Bundle();
            // Passes the whole Account, as Serializable, under the "account" key that
            // ContactListDialogFragment reads in its onCreate.
            args.putSerializable("account", account);

            ContactListDialogFragment contactListDialogFragment = new ContactListDialogFragment();
            contactListDialogFragment.setArguments(args);
            contactListDialogFragment.setRetainInstance(true);
            contactListDialogFragment.setTargetFragment(this, 0);
            contactListDialogFragment.show(getFragmentManager(), "contact");
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_not_logged_in), Toast.LENGTH_LONG).show();
        }
    }

    private void addStatistic(String message, String groups) {
        // A data source is opened and closed for each entry; the entry stores the group names
        // string, not the ids.
        StatisticsDataSource dataSource = new StatisticsDataSource(getActivity());
        dataSource.open();

        StatisticItem item = new StatisticItem();
        item.setGroup(groups);
        item.setMessage(message);

        dataSource.add(item);

        dataSource.close();
    }

    /**
     * One name per group, in list order, matching the order getGroupIds uses.
     */
    private String[] getGroupNames(List<Group> groupList) {
        List<String> resultList = new ArrayList<String>();

        for (Group group : groupList)
            resultList.add(group.getGroupName());

        return resultList.toArray(new String[resultList.size()]);
    }

    private String[] getGroupIds(List<Group> groupList) {
        List<String> resultList = new ArrayList<String>();

        // Ids are turned into text with String.valueOf, giving one string per group in list order.
        for (Group group : groupList)
            resultList.add(String.valueOf(group.getId()));

        return resultList.toArray(new String[resultList.size()]);
    }

}
