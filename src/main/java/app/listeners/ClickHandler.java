/*
 * Handles a click in one of two ways, picked by kind. Kind 0 splits the AddMeetingActivity
 * start-time text into a date part and a time part, and stores them in the one-element String
 * arrays held in state and extra. It then opens a date picker that reports to the
 * DispatchingCallback held in payload. Any other kind goes to applySelection, which rebuilds the
 * host's ElementTable with one new TypeBinding and closes the controller's dialog. All five fields
 * are cast per path, so the constructor arguments must match the kind that will run.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.AddMeetingActivity;

import app.ui.AppUtils;
import commands.CommandHost;
import player.ChooserHost;
import tracks.ElementTable;
import tracks.ElementTableBuilder;
import collect.ImmutableCollections;
import collect.EmptyImmutableList;
import media.TypeKey;
import media.TypeBinding;
import forms.FormController;
import forms.FormPayload;

public final class ClickHandler implements View.OnClickListener {

    private final int kind;
    private final Object owner;
    private final Object state;
    private final Object extra;
    private final Object payload;

    public ClickHandler(Object context, Object state, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = context;
        this.state = state;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        String date;
        switch (this.kind) {
            case 0:
                AddMeetingActivity activity = (AddMeetingActivity) this.owner;
                String input = String.valueOf(activity.startTimeInput.getText());
                // An empty field leaves both parts null. Otherwise text in the form yyyy-MM-dd
                // HH:mm is reformatted twice: to yyyy-MM-dd here and to HH:mm below.
                date = input.isEmpty() ? null : AppUtils.formatDateTime(input, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                ((String[]) this.state)[0] = date;
                String time = !input.isEmpty() ? AppUtils.formatDateTime(input, "yyyy-MM-dd HH:mm", "HH:mm") : null;
                ((String[]) this.extra)[0] = time;
                // The picker is seeded from the slot just written, so it opens on the field's
                // date, or with null when the field was empty.
                String selectedDate = ((String[]) this.state)[0];
                AppUtils.showDatePicker(activity.getSupportFragmentManager(), (DispatchingCallback) this.payload, 2, selectedDate);
                break;
            default:
                applySelection();
        }
    }

    /**
     * The other kinds: a library's track-selection row (media3 PlayerControlView) that R8 merged
     * into this class; no app code builds one. Its types have no public counterpart, so it stays
     * apart from the app's own click with its compile errors.
     */
    private void applySelection() {
        switch (this.kind) {
            default:
                FormController controller = (FormController) this.owner;
                CommandHost host = (CommandHost) this.state;
                // 29: command that allows changing the selection settings
                if (host.isCommandAvailable(29)) {
                    ChooserHost chooserHost = (ChooserHost) host;
                    ElementTable table = chooserHost.getConfig();
                    ElementTableBuilder builder = new ElementTableBuilder(table);
                    FormPayload formPayload = (FormPayload) this.payload;
                    EmptyImmutableList items = ImmutableCollections.copyOf(formPayload.items);
                    TypeBinding typeBinding = new TypeBinding((TypeKey) this.extra, items);
                    TypeKey key = typeBinding.key;
                    // clearType runs before the put, so whatever it removes for this type cannot
                    // take the new binding with it. The rebuilt table reaches the host only
                    // through updateState.
                    builder.clearType(key.type);
                    builder.bindings.put(key, typeBinding);
                    builder.enableType(formPayload.descriptor.fields.key);
                    chooserHost.updateState(new ElementTable(builder));
                    String selectedValue = formPayload.selection;
                    // Only mode 0 writes the selection back, into slot 1 of the form values. Other
                    // modes still get the table update and the dismiss.
                    switch (controller.mode) {
                        case 0:
                            ((String[]) controller.source.formState.values)[1] = selectedValue;
                            break;
                        default:
                            break;
                    }
                    // Reached only when command 29 is available. Otherwise the click does nothing
                    // and the dialog stays open.
                    controller.dialogOwner.dialog.dismiss();
                }
        }
    }
}
