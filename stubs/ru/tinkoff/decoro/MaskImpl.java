/*
 * Stand-in for ru.tinkoff.decoro (input masks): a mask made of slots. Input goes into
 * the slots in order; a hardcoded slot shows its own character and takes only that same character.
 */
package ru.tinkoff.decoro;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl implements Mask {

    private final List<Slot> slots = new ArrayList<>();
    private final boolean terminated;

    /**
     * @param slots      the template; the mask fills copies, so the array can be shared
     * @param terminated true when no input is taken past the last slot; false repeats the last slot for more input
     */
    public MaskImpl(@NonNull Slot[] slots, boolean terminated) {
        for (Slot slot : slots) {
            this.slots.add(new Slot(slot));
        }
        this.terminated = terminated;
    }

    /** A copy of the mask with the same slots and their current values. */
    public MaskImpl(@NonNull MaskImpl mask) {
        for (Slot slot : mask.slots) {
            slots.add(new Slot(slot));
        }
        terminated = mask.terminated;
    }

    @Override
    public void clear() {
        for (Slot slot : slots) {
            slot.clear();
        }
    }

    @Override
    public int insertAt(int position, @NonNull CharSequence input) {
        int slotIndex = position;
        int end = position;
        for (int i = 0; i < input.length(); i++) {
            char character = input.charAt(i);
            int target = findSlotFor(slotIndex, character);
            if (target < 0) {
                // No slot from here on takes this character: it is dropped and the next one is tried.
                continue;
            }
            slots.get(target).setInput(character);
            slotIndex = target + 1;
            end = slotIndex;
        }
        return end;
    }

    /** The first slot at or after from that takes the character, passing over hardcoded slots; -1 when none. */
    private int findSlotFor(int from, char character) {
        int index = from;
        while (true) {
            if (index >= slots.size()) {
                if (terminated || slots.isEmpty() || slots.get(slots.size() - 1).isHardcoded()) {
                    return -1;
                }
                slots.add(new Slot(slots.get(slots.size() - 1)).cleared());
            }
            Slot slot = slots.get(index);
            if (slot.isHardcoded()) {
                if (slot.getValue() != null && slot.getValue() == character) {
                    return index;
                }
                index++;
                continue;
            }
            return slot.validate(character) ? index : -1;
        }
    }

    private int lastFilledInputSlot() {
        for (int i = slots.size() - 1; i >= 0; i--) {
            Slot slot = slots.get(i);
            if (!slot.isHardcoded() && slot.getValue() != null) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int last = lastFilledInputSlot();
        for (int i = 0; i <= last; i++) {
            Character value = slots.get(i).getValue();
            if (value != null) {
                builder.append(value.charValue());
            }
        }
        return builder.toString();
    }

    @NonNull
    @Override
    public String toUnformattedString() {
        StringBuilder builder = new StringBuilder();
        int last = lastFilledInputSlot();
        for (int i = 0; i <= last; i++) {
            Slot slot = slots.get(i);
            if (slot.getValue() != null && !slot.hasTag(Slot.TAG_DECORATION)) {
                builder.append(slot.getValue().charValue());
            }
        }
        return builder.toString();
    }
}
