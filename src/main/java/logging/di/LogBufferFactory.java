package logging.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ru.quasano.money.utils.logging.LogBuffer;

/**
 * Holds the LoggingProvider itself, not a Provider, and asks it for a fresh logger on each get().
 */
public final class LogBufferFactory implements Factory<LogBuffer> {
    private final LoggingProvider loggingProvider;

    public LogBufferFactory(LoggingProvider loggingProvider) {
        this.loggingProvider = loggingProvider;
    }

    public static LogBufferFactory create(LoggingProvider loggingProvider) {
        return new LogBufferFactory(loggingProvider);
    }

    /**
     * Preconditions.f wraps createLogger's result so a null logger is not handed on unnoticed.
     */
    public static LogBuffer newInstance(LoggingProvider loggingProvider) {
        return Preconditions.checkNotNullFromProvides(loggingProvider.createLogger());
    }

    @Override
    public LogBuffer get() {
        return newInstance(loggingProvider);
    }
}
