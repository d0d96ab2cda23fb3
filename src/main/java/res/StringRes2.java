/*
 * Three literal int constants, where THIRD skips one value after SECOND, plus three aliases read
 * from R.string fields.
 */
package res;

public final class StringRes2 {

    public static final int FIRST = 2132017851;

    public static final int SECOND = 2132017852;

    public static final int THIRD = 2132017854;

    public static final int barcodeHint = R.string.barcode_hint;

    public static final int barcodeHintError = R.string.barcode_hint_error;

    public static final int buttonText = R.string.button_text;
}
