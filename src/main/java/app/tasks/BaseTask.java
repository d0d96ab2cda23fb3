package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.error.ErrorMapper;
import app.logging.YooLogger;
import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.tasks.TaskPerformedException;

/**
 * Runs execute() once and records either its result or its mapped error.
 */
public abstract class BaseTask<T> implements Runnable {

    private T result;
    private ErrorData error;
    private boolean completed;

    private void reportError(@NonNull Exception e) {
        String message = e.getMessage();
        // Exceptions with a null message are not logged.
        if (message != null) {
            YooLogger.error(getTaskName(), message, e);
        }
    }

    /**
     * Returns error that holds information about problem occurred during the task performing.
     * Error has value if and only if task is completed and unsuccessful.
     *
     * @return error
     */
    @Nullable
    public final ErrorData getError() {
        return error;
    }

    /**
     * Returns result of task performing or {@code null} if this object
     * represents unsuccessful of the incomplete state of the task.
     *
     * @return result
     */
    @Nullable
    public final T getResult() {
        return result;
    }

    /**
     * Returns tag of the task.
     *
     * @return tag
     */
    @NonNull
    protected abstract String getTaskName();

    @NonNull
    protected abstract T execute() throws Exception;

    /**
     * @return true if and only if the task has been completed  successfully
     */
    public final boolean isSuccessful() {
        return completed && error == null;
    }

    @Override
    public final void run() {
        // Only a successful run sets completed. A task that failed can be run again, and a
        // successful rerun clears its earlier error field.
        if (completed) {
            throw new TaskPerformedException("the task is complete");
        }
        Exception internalError = null;
        try {
            result = execute();
            // completed is set only after execute() returns, so a thrown exception leaves it
            // false.
            completed = true;
            error = null;
        } catch (Exception e) {
            internalError = e;
            // The exception is mapped to ErrorData so callers read failures through getError().
            error = ErrorMapper.toErrorData(e);
        }
        // After a failed run, completed is false and isSuccessful() is false, so any caught
        // exception gets reported.
        if (internalError != null && !isSuccessful()) {
            reportError(internalError);
        }
    }
}
