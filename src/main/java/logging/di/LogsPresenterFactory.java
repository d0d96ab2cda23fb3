/*
 * Provides a LogBuffer to Dagger by delegating to LoggingProvider.createLogger(). The factory
 * holds the LoggingProvider instance itself rather than a Provider, and each get() calls
 * createLogger() again.
 */
package logging.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ru.quasano.money.utils.logging.LogBuffer;

public final class LogsPresenterFactory implements Factory<LogBuffer> {
    private final LoggingProvider loggingProvider;

    public LogsPresenterFactory(LoggingProvider loggingProvider) {
        this.loggingProvider = loggingProvider;
    }

    public static LogsPresenterFactory create(LoggingProvider loggingProvider) {
        return new LogsPresenterFactory(loggingProvider);
    }

    public static LogBuffer newInstance(LoggingProvider loggingProvider) {
        // checkNotNullFromProvides throws a NullPointerException if createLogger() returns null,
        // so callers never receive a null buffer.
        return Preconditions.checkNotNullFromProvides(loggingProvider.createLogger());
    }

    @Override
    public LogBuffer get() {
        return newInstance(loggingProvider);
    }
}
