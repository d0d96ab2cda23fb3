package ru.quasano.money.utils.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import app.logging.JulLogger;
import app.logging.Logger2;

/**
 * {@link Logger2} delegate that keeps the most recent log lines in memory and passes every call on
 * to {@link JulLogger}. The lines live only in this process; {@link #clear()} drops them, which the
 * app does when it locks so that nothing logged during a session outlives it.
 */
public final class LogBuffer implements Logger2 {

    /**
     * Older lines are dropped once this many are held.
     */
    private static final int MAX_LINES = 1000;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    private final Logger2 next;

    private LogBuffer(@NonNull Logger2 next) {
        this.next = next;
    }

    /**
     * Each call returns a new, empty buffer.
     */
    @NonNull
    public static LogBuffer create() {
        return new LogBuffer(JulLogger.getInstance());
    }

    /**
     * Removes every line held so far.
     */
    public synchronized void clear() {
        lines.clear();
    }

    private synchronized void append(@NonNull String level, @NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        StringBuilder line = new StringBuilder()
                .append(System.currentTimeMillis()).append(' ')
                .append(level).append('/').append(tag).append(": ").append(msg);
        if (throwable != null) {
            line.append('\n').append(Log.getStackTraceString(throwable));
        }
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(line.toString());
    }

    @Override
    public void verbose(@NonNull String tag, @NonNull String msg) {
        append("V", tag, msg, null);
        next.verbose(tag, msg);
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String msg) {
        append("D", tag, msg, null);
        next.debug(tag, msg);
    }

    @Override
    public void error(@NonNull String tag, @NonNull String msg) {
        append("E", tag, msg, null);
        next.error(tag, msg);
    }

    @Override
    public void info(@NonNull String tag, @NonNull String msg) {
        append("I", tag, msg, null);
        next.info(tag, msg);
    }

    @Override
    public void warn(@NonNull String tag, @NonNull String msg) {
        append("W", tag, msg, null);
        next.warn(tag, msg);
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        append("D", tag, msg, throwable);
        next.debug(tag, msg, throwable);
    }

    @Override
    public void error(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        append("E", tag, msg, throwable);
        next.error(tag, msg, throwable);
    }

    @Override
    public void warn(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        append("W", tag, msg, throwable);
        next.warn(tag, msg, throwable);
    }
}
