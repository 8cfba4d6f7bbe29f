package app.tasks;

import app.actions.ActionHandler;

import com.app.iblib.MainApplication;

/**
 * Background start-up work, run through AsyncTask.execute. kind 0 builds the handler that opens
 * the user database (ActionHandler(MainApplication)) and keeps it in MainApplication.initTask.
 */
public final class TaskRunner implements Runnable {
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                MainApplication.initTask = new ActionHandler(MainApplication.instance);
                return;
        }
    }
}
