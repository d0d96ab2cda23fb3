package app.tasks2;

import app.tasksimpl.TaskImpl;

/**
 * Producer side of a task: the holder sets the result or the error, and consumers read the task.
 */
public class TaskCompletionSource<TResult> {

	/**
	 * One task per source; every getter call returns this same instance.
	 */
	private final TaskImpl<TResult> task = new TaskImpl<>();
	/**
	 * Returns task controlled by this {@code TaskCompletionSource}.
	 *
	 * @return The task associated with this completion source.
	 */
	public BudgetViewState<TResult> getTask() {
		return task;
	}
	/**
	 * Sets this task's error.
	 *
	 * @param exception The exception to be used as this task's error.
	 */
	public void setException(Exception exception) {
		task.setException(exception);
	}
	/**
	 * Sets this task's result.
	 *
	 * @param result The task's result.
	 */
	public void setResult(TResult result) {
		task.setResult(result);
	}

}
