/*
 * Stand-in for the ru.mail.libverify phone-verification SDK: where the SDK's log lines
 * go.
 */
package ru.mail.verify.core.utils;

import androidx.annotation.NonNull;

public interface LogReceiver {

    void v(@NonNull String tag, @NonNull String message);

    void v(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

    void d(@NonNull String tag, @NonNull String message);

    void d(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

    void e(@NonNull String tag, @NonNull String message);

    void e(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);
}
