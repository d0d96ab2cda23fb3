package logging;

/**
 * A log call recorded as an event instead of being written out.
 */
public interface LogEvent {
}
