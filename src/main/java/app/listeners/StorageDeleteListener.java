package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.prefetch.PrefetchRepository;
import app.ui.DialogTextListener;

import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.model.DataTypeModel;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.LazyViewModel;

/**
 * The "delete '<name>' ?" confirmation of a cloud-storage row (FileClickListener, kind 6; R8 had
 * merged it into the Kotlin StateHolder, which stays out of the build). Confirming deletes the
 * folder or file under the current folder; the listing the server answers with goes to the
 * screen's view model. Cancelling only closes the dialog.
 */
public final class StorageDeleteListener implements DialogTextListener {
    public final int kind;
    public final ActionHandler handler;
    public final DataTypeModel item;
    public final String name;

    public StorageDeleteListener(int kind, ActionHandler handler, DataTypeModel item, String name) {
        this.kind = kind;
        this.handler = handler;
        this.item = item;
        this.name = name;
    }

    @Override
    public void onDialogAttached(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onTextChanged(Dialog dialog, Editable editable) {
        CloudStorageActivity activity = (CloudStorageActivity) handler.data;
        String path = activity.getCurrentPath();
        // The full path is the current folder, "/" and the name, or the name alone at the top.
        String fullPath = (path != null ? path + "/" : "") + name;
        DataTypeModel model = new DataTypeModel();
        model.setType("Folder".equals(item.getType()) ? "Folder" : "");
        model.setData(fullPath);
        LazyViewModel viewModel = activity.cloudViewModel;
        MutableLiveData<Boolean> processing = viewModel.loading;
        if (Boolean.TRUE.equals(processing.getValue())) {
            Toast.makeText(activity.activity, "Request is processing, Please Wait", Toast.LENGTH_SHORT).show();
        } else {
            processing.setValue(Boolean.TRUE);
            PrefetchRepository repository = viewModel.getRepository(activity.activity);
            ApiClient.getUserApi().deleteFolder(model).enqueue((MultiModeResponseHandler) repository.handler);
        }
        dialog.dismiss();
    }
}
