/*
 * Gathers six view resource ids from R.id under field names that callers use instead.
 */
package garterel.di;

public final class ResourceIds {
    /**
     * The field names don't match the resource names; check the assigned R.id to know which view
     * is meant.
     */
    public static final int firstViewId = R.id.dialog_number_picker_positive_button;
    public static final int secondViewId = R.id.pin_activation_input;
    public static final int thirdViewId = R.id.submit_button_text_view;
    public static final int inputField = R.id.input_field;
    public static final int primaryButton = R.id.primary_button;
    public static final int topBar = R.id.top_bar;
}
