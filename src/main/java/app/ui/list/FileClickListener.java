/*
 * Handles clicks on a cloud storage file row: code 0 opens a folder or downloads a file, and any
 * other code asks for confirmation before a delete. Both read the row's DataTypeModel from the
 * adapter's current list and reach CloudStorageActivity through the ActionHandler kept in the
 * adapter's extra field.
 */
package app.ui.list;

import android.view.View;

import app.actions.ActionHandler;
import app.listeners.FileDownloadObserver;
import app.listeners.StorageDeleteListener;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.model.DataTypeModel;
import com.app.iblib.view_model.FileDownloadViewModel;

public final class FileClickListener implements View.OnClickListener {
    public final int action;
    public final FileItemHolder holder;

    public FileClickListener(FileItemHolder owner, int i) {
        this.action = i;
        this.holder = owner;
    }

    @Override
    public void onClick(View view) {
        FileItemHolder holder = this.holder;
        switch (action) {
            case 0:
                // getAdapterPosition returns -1 when the holder has no position, so such clicks do
                // nothing instead of indexing the list with -1.
                if (holder.getAdapterPosition() >= 0) {
                    ListSectionAdapter adapter = holder.adapter;
                    ActionHandler fileActionHandler = (ActionHandler) adapter.extra;
                    DataTypeModel dataType = (DataTypeModel) adapter.getCurrentList().get(holder.getAdapterPosition());
                    Boolean fileOpenerState = true;
                    CloudStorageActivity activity = (CloudStorageActivity) fileActionHandler.data;
                    // isProcessing acts as a busy flag: a click is ignored while it holds true,
                    // and a null value counts as not busy. This method only ever sets it to true.
                    if (!fileOpenerState.equals(activity.isProcessing.getValue())) {
                        activity.isProcessing.setValue(fileOpenerState);
                        // Folders are matched by the exact type string "Folder"; the path goes
                        // onto the end of pathStack, then the activity's onResume runs with the
                        // new stack.
                        if (dataType.getType().equals("Folder")) {
                            String path = dataType.getData();
                            activity.pathStack.addLast(path);
                            activity.onResume();
                        } else {
                            // Download the file, then let the observer open it
                            String folder = MediaFiles.othersFolder;
                            String data = dataType.getData();
                            String fileName = MediaFiles.getFileNameFromPath(data);
                            FileDownloadViewModel viewModel = activity.dataViewModel;
                            CloudStorageActivity owner = activity.activity;
                            // The observer is tied to the activity as lifecycle owner and carries
                            // the path, folder and file name it needs once the download reports
                            // back.
                            viewModel.downloadFile(owner, folder, data)
                                    .observe(owner, new FileDownloadObserver(fileActionHandler, data, folder, fileName));
                        }
                    }
                }
                break;
            default:
                if (holder.getAdapterPosition() >= 0) {
                    ListSectionAdapter adapter = holder.adapter;
                    ActionHandler fileActionHandler = (ActionHandler) adapter.extra;
                    DataTypeModel dataType = (DataTypeModel) adapter.getCurrentList().get(holder.getAdapterPosition());
                    String fileName = MediaFiles.getFileNameFromPath(dataType.getData());
                    // The confirmation text names the file as derived by getFileNameFromPath; the
                    // delete itself is left to StorageDeleteListener with code 6.
                    AppUtils.showInputDialog(((CloudStorageActivity) fileActionHandler.data).activity,
                            "Are you sure you want to delete '" + fileName + "' ?", null,
                            new StorageDeleteListener(6, fileActionHandler, dataType, fileName));
                }
                break;
        }
    }
}
