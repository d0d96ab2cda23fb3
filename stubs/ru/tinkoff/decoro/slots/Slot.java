/*
 * Stand-in for ru.tinkoff.decoro (input masks): one position of a mask. An input slot
 * takes a character that one of its validators accepts (any character when it has none); a hardcoded slot always
 * shows its own character.
 */
package ru.tinkoff.decoro.slots;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Slot {

    /** An input slot. */
    public static final int RULES_DEFAULT = 0;
    /** A slot whose character is fixed. */
    public static final int RULES_HARDCODED = 1;
    /** Tag of a slot that only formats the text and is left out of the unformatted string. */
    public static final int TAG_DECORATION = 14779;

    private final int rules;
    @Nullable
    private Character value;
    private final SlotValidator[] validators;
    private final Set<Integer> tags = new HashSet<>();

    public Slot(int rules, @Nullable Character value, @Nullable SlotValidator... validators) {
        this.rules = rules;
        this.value = value;
        this.validators = validators == null ? new SlotValidator[0] : validators.clone();
    }

    public Slot(@Nullable Character value, SlotValidator... validators) {
        this(RULES_DEFAULT, value, validators);
    }

    public Slot(@NonNull Slot slot) {
        this(slot.rules, slot.value, slot.validators);
        tags.addAll(slot.tags);
    }

    @NonNull
    public Slot withTags(Integer... tags) {
        this.tags.addAll(Arrays.asList(tags));
        return this;
    }

    public boolean hasTag(int tag) {
        return tags.contains(tag);
    }

    public boolean isHardcoded() {
        return (rules & RULES_HARDCODED) != 0;
    }

    @Nullable
    public Character getValue() {
        return value;
    }

    /** True when this input slot takes the character. */
    public boolean validate(char character) {
        if (isHardcoded()) {
            return value != null && value == character;
        }
        if (validators.length == 0) {
            return true;
        }
        for (SlotValidator validator : validators) {
            if (validator.validate(character)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the character in an input slot; a hardcoded slot keeps its own. */
    public void setInput(char character) {
        if (!isHardcoded()) {
            value = character;
        }
    }

    /** Empties an input slot; a hardcoded slot keeps its character. */
    public void clear() {
        if (!isHardcoded()) {
            value = null;
        }
    }

    /** This slot, emptied. */
    @NonNull
    public Slot cleared() {
        clear();
        return this;
    }

    public interface SlotValidator {
        boolean validate(char value);
    }
}
