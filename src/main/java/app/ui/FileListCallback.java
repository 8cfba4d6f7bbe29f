/*
 * Receives a folder together with the list of results found for it.
 */
package app.ui;

import java.util.ArrayList;

public interface FileListCallback {
    void onFilesFound(String folder, ArrayList results);
}
