package logging;

import java.util.Queue;

import logapi.Logger;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Turns each log call into a LoggingEvent in the given queue instead of writing it out. The
 * delegate is only stored on the event.
 */
public class QueueingLogger implements Logger  {

    SubstituteLogger delegate;
    String name;

    Queue<LoggingEvent> eventQueue;

    public QueueingLogger(SubstituteLogger delegate, Queue<LoggingEvent> queue) {
        this.delegate = delegate;
        // delegate must be non-null, because its name is read here, once.
        this.name = delegate.getName();
        this.eventQueue = queue;
    }

    @Override
    public String getName() {
        return name;
    }

    private void logWithoutMarker(Level level, String msg, Object[] args, Throwable throwable) {
        enqueueEvent(level, null, msg, args, throwable);
    }

    // the marker is not recorded in the event
    private void enqueueEvent(Level level, Marker marker, String msg, Object[] args, Throwable throwable) {
        // The timestamp and thread name come from the calling thread at call time. args is stored
        // by reference, so changing the array later changes the event.
        LoggingEvent le = new LoggingEvent();
        le.setTimeStamp(System.currentTimeMillis());
        le.setLevel(level);
        le.setLogger(delegate);
        le.setLoggerName(name);
        le.setMessage(msg);
        le.setArgumentArray(args);
        le.setThrowable(throwable);
        le.setThreadName(Thread.currentThread().getName());
        // Queue.add throws IllegalStateException when a capacity-bounded queue is full.
        eventQueue.add(le);
    }

    // every event is recorded
    @Override
    public boolean d() {
        return true;
    }

    /**
     * Log a message at level "DEBUG" according to the specified parameters.
     *
     * @param format the format string
     * @param arguments the arguments
     */
    @Override
    public void debug(String format, Object... arguments) {
        logWithoutMarker(Level.DEBUG, format, arguments, null);
    }


    /**
     * Log a message at the DEBUG level according to the specified format and two arguments.
     *
     * @param format the format string
     * @param arg1   the first argument
     * @param arg2   the second argument
     */
    @Override
    public void debug(String format, Object arg1, Object arg2) {
        logWithoutMarker(Level.DEBUG, format, new Object[]{arg1, arg2}, null);
    }


    /**
     * Log a message at the DEBUG level according to the specified format and argument.
     *
     * @param format   the format string
     * @param argument the argument
     */
    @Override
    public void debug(String format, Object argument) {
        logWithoutMarker(Level.DEBUG, format, new Object[]{argument}, null);
    }

    /**
     * Log an exception (throwable) at the DEBUG level with an accompanying message.
     *
     * @param msg the message accompanying the exception
     * @param t   the exception (throwable) to log
     */
    @Override
    public void debug(String msg, Throwable t) {
        // The throwable gets its own slot, and the argument array stays null.
        logWithoutMarker(Level.DEBUG, msg, null, t);
    }

    /**
     * Log a message at the TRACE level.
     *
     * @param msg the message string to be logged
     */
    @Override
    public void trace(String msg) {
        logWithoutMarker(Level.TRACE, msg, null, null);
    }
}
