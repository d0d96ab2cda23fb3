/*
 * An unchecked exception that carries an optional message and no cause.
 */
package ru.quasano.money.tasks;

import androidx.annotation.Nullable;

public class TaskPerformedException extends RuntimeException {

    public TaskPerformedException(@Nullable String message) {
        super(message);
    }
}
