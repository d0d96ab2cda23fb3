/*
 * Mutable record of one logging call: timestamp, level, message, thread name, logger name, the
 * substitute logger, the argument array and a throwable are each set through a setter, while only
 * the logger has a getter. The fields are package-private, so other code in the logging package
 * reads them directly.
 */
package logging;

import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class LoggingEvent implements LogEvent {

    long timeStamp;
    Level level;
    String message;
    String threadName;

    String loggerName;
    SubstituteLogger logger;
    Object[] argumentArray;

    Throwable throwable;

    public void setTimeStamp(long timeStampInMillis) {
        this.timeStamp = timeStampInMillis;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setLogger(SubstituteLogger logger) {
        this.logger = logger;
    }

    public SubstituteLogger getLogger() {
        return logger;
    }

    public void setArgumentArray(Object[] argumentArray) {
        // The array is stored as given, not copied, so later changes the caller makes to it show
        // up in the event.
        this.argumentArray = argumentArray;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

}
