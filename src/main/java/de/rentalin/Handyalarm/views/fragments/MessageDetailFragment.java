/*
 * Edits one message template. newInstance stores the template id in the fragment's arguments,
 * onCreate reads it back, and onCreateView loads the row when the id is positive. An id of 0 means
 * a new template. Saving requires both fields and then creates or updates the row through
 * MessageTemplateDataSource, which is opened and closed around each single call.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.db.MessageTemplateDataSource;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;

public class MessageDetailFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_MESSAGE_ID = "message_id";
    private EditText titleText;
    private EditText messageText;
    /**
     * Starts empty for a new template; replaced by the loaded row when an id is given. Save writes
     * the field values into this object.
     */
    private MessageTemplate messageTemplate = new MessageTemplate();
    /**
     * 0 means the template is not stored yet; a positive value is the row to load and update.
     */
    private long messageId = 0;

    public static MessageDetailFragment newInstance(long messageId) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    public MessageDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set, as newInstance does; containsKey only covers a missing key,
        // and the id then stays 0.
        if (getArguments().containsKey(ARG_MESSAGE_ID)) {
            messageId = getArguments().getLong(ARG_MESSAGE_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.menu_messages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_message_detail, container, false);
        titleText = (EditText) rootView.findViewById(R.id.message_title_edit);
        messageText = (EditText) rootView.findViewById(R.id.message_text_edit);
        // Loading happens each time the view is built, so the fields show the stored row rather
        // than unsaved edits.
        if (messageId > 0) {
            messageTemplate = loadMessageTemplate();
            titleText.setText(messageTemplate.getTitle());
            messageText.setText(messageTemplate.getMessage());
        }
        Button saveButton = (Button) rootView.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                saveMessageTemplate();
                break;
            default:
                break;
        }
    }

    public void saveMessageTemplate() {
        // TextUtils.isEmpty checks only length, so a title or text made only of spaces passes this
        // check.
        if (!TextUtils.isEmpty(titleText.getText()) && !TextUtils.isEmpty(messageText.getText())) {
            messageTemplate.setTitle(titleText.getText().toString());
            messageTemplate.setMessage(messageText.getText().toString());
            MessageTemplateDataSource dataSource = new MessageTemplateDataSource(getActivity());
            dataSource.open();
            // A create keeps the new row's id, so pressing save again updates that row.
            if (messageId > 0) {
                dataSource.updateMessageTemplate(messageTemplate, messageId);
            } else {
                messageId = dataSource.createMessageTemplate(messageTemplate);
            }
            dataSource.close();
            Toast.makeText(getActivity(), getString(R.string.txt_message_saved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_message_empty), Toast.LENGTH_LONG).show();
        }

    }

    private MessageTemplate loadMessageTemplate() {
        MessageTemplateDataSource dataSource = new MessageTemplateDataSource(getActivity());
        dataSource.open();
        MessageTemplate messageTemplate = dataSource.getMessageTemplate(messageId);
        dataSource.close();
        return messageTemplate;
    }
}
