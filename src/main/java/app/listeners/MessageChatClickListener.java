/*
 * Handles the chat screen's buttons by action code. Action 0 sends: it uploads a pending file,
 * builds a message from the signed-in user and the typed text, and shows it in the list at once.
 * It then sends the message to the server, observes the result with a MessageChatResultObserver
 * and clears the input. Action 1 toggles the attachment panel, 2 stops recording or clears the
 * attachment, 3 opens the contact's details, and any other action opens the file picker.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.iblib.R;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.repository.MultiModeResponseHandler;

import app.api.ApiClient;
import app.compat.TaskHandler;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

public final class MessageChatClickListener implements View.OnClickListener {
    public final com.app.iblib.activity.MessageChatActivity activity;
    public final int action;

    public MessageChatClickListener(com.app.iblib.activity.MessageChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // True when the text holds at least one non-whitespace code point
    private static boolean checkString(String text) {

        // A null string counts as blank.
        if (text == null)
            return false;

        int length = text.length();
        // The loop steps by code points, so a surrogate pair is tested as one character. For "  a"
        // it returns true at index 2, and for "\t\n" it runs to the end and returns false.
        for (int i = 0; i < length; ) {
            int codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint))
                return true;
            i += Character.charCount(codePoint);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        MessageChatActivity activity = this.activity;

        switch (action) {
            case 0:
                // Sending needs typed text or a pending file, and with neither of them the click
                // changes nothing.
                if (activity.messageInput.getText().length() > 0 || activity.pendingFile != null) {
                    if (activity.pendingFile != null && activity.pendingFile.getFile() != null
                            && activity.contactInfo != null) {
                        java.io.File file = activity.pendingFile.getFile();

                        // The file goes up as the form part "file" with the contact name and the
                        // file name, and the file is also handed to TaskHandler with code 10.
                        okhttp3.MediaType mediaType = okhttp3.MediaType.get("multipart/form-data");
                        okhttp3.RequestBody body = okhttp3.RequestBody.create(file, mediaType);
                        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), body);

                        ApiClient.getUserApi().uploadFile(part, activity.contactInfo.getContactName(),
                                file.getName()).enqueue(new TaskHandler(activity, 10, file));
                    }

                    // The upload is queued on its own, and the message below is built without
                    // waiting for it.
                    String input = activity.messageInput.getText().toString();
                    String safe = activity.pendingFileName;

                    // A message needs a contact plus either a non-blank file name or non-blank
                    // text, so whitespace-only text sends nothing.
                    if (activity.contactInfo == null) {
                        Toast.makeText(activity.self, "Invalid Contact Info", Toast.LENGTH_SHORT).show();
                    }
                    else if (checkString(safe) || checkString(input)) {
                        ContactInfo contact = AppUtils.fetchUser(SessionManager.createPreferences(activity.self).getUser().getUserName(), false);
                        ModelMessage newMessage = new ModelMessage();

                        newMessage.setContactName(activity.contactInfo.getContactName());
                        newMessage.setContactFullName(contact.getDisplayName());
                        newMessage.setContactImage(contact.imagePath);
                        newMessage.setSender(contact.userName);
                        newMessage.setSenderImage(contact.imagePath);
                        // A file name is wrapped in double angle brackets and followed by a
                        // semicolon before the text, so report.pdf with hi gives
                        // "<<report.pdf>>;hi". Without a file, the text is sent as typed.
                        newMessage.setMessage(safe != null ? "<<" + safe + ">>;" + input : input);
                        // The time is the current instant in AppUtils.indiaZone, formatted to the
                        // minute.
                        newMessage.setMessageTime(Instant.now()
                                .atZone(AppUtils.indiaZone).format(DateTimeFormatter
                                        .ofPattern("yyyy-MM-dd HH:mm")));
                        // The id fields and the deleted flag stay empty, and the read flag starts
                        // at "0".
                        newMessage.setId("");
                        newMessage.setIsDeleted("");
                        newMessage.setIsRead("0");
                        newMessage.setIdMessage("");

                        // The message is added to the list before the request, so it appears while
                        // it is still being sent.
                        activity.addReceivedMessage(newMessage);

                        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
                        ApiClient.getMessageApi().sendMessage(newMessage).enqueue(new MultiModeResponseHandler(result, 11, activity.self));
                        result.observe(activity, new MessageChatResultObserver(activity, 1));
                    }

                    // Every path that reaches here hides the attachment row and clears the input,
                    // including the missing-contact path.
                    activity.attachmentLayout.setVisibility(View.GONE);
                    activity.messageInput.setText(null);
                }
                break;
            case 1:
                if (activity.attachPanel.getVisibility() != View.VISIBLE) {
                    activity.attachPanel.setVisibility(View.VISIBLE);
                } else activity.attachPanel.setVisibility(View.GONE);
                break;
            case 2:
                // While a recorder exists, the button ends recording and shows a delete icon;
                // otherwise it clears the attachment and calls showSendButton(false).
                if (activity.recorder != null) {
                    activity.setRecording(false);
                    activity.clearAttachButton.setImageResource(R.drawable.delete_icon);
                } else {
                    activity.clearAttachment();
                    activity.showSendButton(false);
                }
                break;
            case 3:
                if (activity.contactInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("contactName", activity.contactInfo.getContactName());
                    AppUtils.openActivityWithBundle(activity.self, com.app.iblib.activity.MessageDetailsActivity.class, bundle);
                }
                break;
            default:
                int i = com.app.iblib.activity.MessageChatActivity.NONE;

                // Several pick buttons share this listener, and only the gallery button's id
                // selects the picture picker.
                boolean picture = (v.getId() == activity.galleryButton.getId());
                MediaFiles.openFilePicker(picture);
                break;
        }
    }
}
