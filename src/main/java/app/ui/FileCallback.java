/*
 * Receives a prepared upload file, or null when picking or preparing fails.
 */
package app.ui;

import com.app.iblib.model.ModelLocalFile;

public interface FileCallback {
    void onFileReady(ModelLocalFile file);
}
