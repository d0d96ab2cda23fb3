package com.sylatix.mcbp.utils.task;

/**
 * Runs a McbpTaskListener: onPreExecute, then onRun off the calling thread, then onPostExecute.
 */
public interface McbpAsyncTask {

    /**
     * Starts the task; returns before onRun has finished.
     *
     * @param listener the steps to run
     */
    void execute(McbpTaskListener listener);
}
