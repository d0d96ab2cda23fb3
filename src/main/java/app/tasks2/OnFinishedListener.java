package app.tasks2;

/**
 * Callback run once a task has finished, with either outcome.
 */
public interface OnFinishedListener<TResult> {

	/**
	 * Called when the task has completed.
	 *
	 * @param task The completed task.
	 */
	void onComplete(BudgetViewState<TResult> task);
}
