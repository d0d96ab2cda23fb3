/*
 * Builds a DeCoro input-mask slot that accepts a single non-space character allowed by
 * PlateUtils.isAllowedText.
 */
package ru.quasano.sdk.fines.utils;

import app.checkout.PlateUtils;

import ru.tinkoff.decoro.slots.Slot;

/**
 * Create slot for DeCoro with document validator
 *
 */
public final class DocumentSlot {

    /**
     * Create slot for DeCoro
     *
     * @return slot for document
     */
    public static Slot createDocumentSlot() {
        return new Slot(null, new DocumentValidator());
    }

    /**
     * Any two DocumentValidator instances compare equal, and hashCode returns a constant to stay
     * consistent with that.
     */
    public static class DocumentValidator implements Slot.SlotValidator {

        @Override
        public boolean validate(char character) {
            // Space characters are rejected before the PlateUtils check, which receives the
            // character as a one-character string.
            return !Character.isSpaceChar(character) && PlateUtils.isAllowedText(String.valueOf(character));
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null && obj instanceof DocumentValidator;
        }

        @Override
        public int hashCode() {
            return -56330;
        }
    }
}
