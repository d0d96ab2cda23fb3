/*
 * Stand-in for ru.tinkoff.decoro (input masks): the mask that a format watcher fills
 * with the user's text, one character per slot.
 */
package ru.tinkoff.decoro;

import androidx.annotation.NonNull;

public interface Mask {

    /** Empties every input slot; hardcoded slots keep their characters. */
    void clear();

    /**
     * Puts the characters of input into the slots from the given slot position on, skipping what no slot takes.
     *
     * @return the position right after the last slot that took a character, or position when none did
     */
    int insertAt(int position, @NonNull CharSequence input);

    /** The masked text: every slot up to the last filled input slot, empty while no input slot is filled. */
    @NonNull
    @Override
    String toString();

    /** The masked text without the decoration slots (spaces, brackets, dashes that only format the text). */
    @NonNull
    String toUnformattedString();
}
