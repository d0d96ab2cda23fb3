/*
 * Callback pair for an error state, covering cancel and retry.
 */
package app.ui;

public interface ProgressView {
    void onErrorCancel();
    void onErrorRetry();
}
