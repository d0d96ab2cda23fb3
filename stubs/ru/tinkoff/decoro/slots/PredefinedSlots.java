/*
 * Stand-in for ru.tinkoff.decoro (input masks): ready-made slots and the Russian phone
 * number template "+7 (XXX) XXX-XX-XX".
 */
package ru.tinkoff.decoro.slots;

import androidx.annotation.NonNull;

public final class PredefinedSlots {

    public static final Slot[] RUS_PHONE_NUMBER = {
            hardcodedSlot('+'),
            hardcodedSlot('7'),
            hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
            hardcodedSlot('(').withTags(Slot.TAG_DECORATION),
            digit(), digit(), digit(),
            hardcodedSlot(')').withTags(Slot.TAG_DECORATION),
            hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
            digit(), digit(), digit(),
            hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            digit(), digit(),
            hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            digit(), digit(),
    };

    private PredefinedSlots() {
    }

    /** A slot that always shows the character. */
    @NonNull
    public static Slot hardcodedSlot(char value) {
        return new Slot(Slot.RULES_HARDCODED, value);
    }

    /** An input slot for one decimal digit. */
    @NonNull
    public static Slot digit() {
        return new Slot(null, Character::isDigit);
    }
}
