package com.sylatix.mcbp.utils.task;

/**
 * The three steps of a task run by McbpAsyncTask: onPreExecute and onPostExecute on the caller's
 * (UI) side, onRun in the background, in that order.
 */
public interface McbpTaskListener {

    void onPreExecute();

    void onRun();

    void onPostExecute();
}
