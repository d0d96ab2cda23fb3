/*
 * Stand-in for ru.tinkoff.decoro (input masks): told of each change that a format
 * watcher formats.
 */
package ru.tinkoff.decoro.watchers;

import androidx.annotation.NonNull;

public interface FormattedTextChangeListener {

    /** Called before a change is formatted; true leaves the change as typed. */
    boolean beforeFormatting(@NonNull String oldValue, @NonNull String newValue);

    void onTextFormatted(@NonNull FormatWatcher formatter, @NonNull String newFormattedText);
}
