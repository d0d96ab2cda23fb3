package textwatchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text of a month field in the card expiry form "MM/YY": only digits are kept, at most
 * four, and a slash is put after the two month digits, so typing "0725" shows "07/25". While
 * deleting, a slash that would end the text is left out, so the user can erase past it.
 */
public final class MonthInputWatcher implements TextWatcher {

    private static final char SEPARATOR = '/';
    private static final int MONTH_DIGITS = 2;
    private static final int MAX_DIGITS = 4;

    private boolean deleting;
    private boolean selfChange;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = after < count;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires this watcher again; that nested call leaves the text as it is.
        if (selfChange) {
            return;
        }

        StringBuilder digits = new StringBuilder(MAX_DIGITS);
        for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }

        String formatted;
        if (digits.length() > MONTH_DIGITS || (digits.length() == MONTH_DIGITS && !deleting)) {
            formatted = digits.substring(0, MONTH_DIGITS) + SEPARATOR + digits.substring(MONTH_DIGITS);
        } else {
            formatted = digits.toString();
        }

        if (!formatted.contentEquals(s)) {
            selfChange = true;
            try {
                s.replace(0, s.length(), formatted);
            } finally {
                selfChange = false;
            }
        }
    }
}
