/*
 * Keeps one shared instance, built when the class loads, that holds an I/O executor service and a
 * main-thread executor from ExecutorProvider, plus an inline executor. Static getters expose them,
 * and the I/O one is visible only within this package.
 */
package app.tasks2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.tasksimpl.ExecutorProvider;

public final class TaskExecutors {

	private static final TaskExecutors instance;
	static {
		instance = new TaskExecutors();
	}

	private final ExecutorService ioExecutor = ExecutorProvider.io();
	private final Executor inlineExecutor = new DirectExecutor();
	private final Executor mainExecutor = ExecutorProvider.mainThread();

	private TaskExecutors() {}

	static ExecutorService getIoExecutor() {
		return instance.ioExecutor;
	}

	public static Executor getMainExecutor() {
		return instance.mainExecutor;
	}

	/** Runs each command on the calling thread. */
	static final class DirectExecutor implements Executor {

		@Override
		public final void execute(Runnable command) {
			command.run();
		}
	}
}
