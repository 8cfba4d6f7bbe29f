/*
 * Single-method callback that receives one string message. FileSharingViewModel passes it on to
 * the upload response handler.
 */
package com.app.iblib.view_model;

public interface FileCallback {
    void onResult(String msg);
}
