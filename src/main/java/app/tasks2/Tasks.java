/*
 * Helpers for BudgetViewState tasks. callAsync submits a Callable to the shared I/O executor
 * through one TaskRunner, and await blocks a non-UI thread until the task finishes.
 */
package app.tasks2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.tasksimpl.TaskRunner;

public class Tasks {

	private static TaskRunner taskRunner;
	static {
		taskRunner = new TaskRunner();
	}

	public static <TResult> TResult await(BudgetViewState<TResult> task) throws ExecutionException, InterruptedException {
		TaskRunner.checkNotMainThread("await must not be called on the UI thread");
		if (task.isComplete()) return TaskRunner.getResult(task);
		final TaskRunner.AwaitListener<TResult> listener = new TaskRunner.AwaitListener<>();
		// One listener is registered for both success and failure, so the latch is released
		// whichever way the task ends.
		task.addOnSuccessListener(listener).addOnFailureListener(listener);
		// Blocks until the listener is notified that the task finished.
		listener.latch.await();
		return TaskRunner.getResult(task);
	}

	public static <TResult> BudgetViewState<TResult> callAsync(Callable<TResult> callable) {
		return taskRunner.callInBackground(TaskExecutors.getIoExecutor(), callable);
	}
}
