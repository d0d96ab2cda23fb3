/*
 * Contract that the logging facade delegates to: five levels taking a tag and a message, plus
 * debug, error and warn overloads that also carry an optional throwable.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logging facade.
 */
public interface Logger2 {

    void verbose(@NonNull String tag, @NonNull String msg);

    void debug(@NonNull String tag, @NonNull String msg);

    void error(@NonNull String tag, @NonNull String msg);

    void info(@NonNull String tag, @NonNull String msg);

    void warn(@NonNull String tag, @NonNull String msg);

    void debug(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable);

    void error(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable);

    void warn(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable);
}
