/*
 * Exposes two string resource ids from R.string under generic field names.
 */
package shared.resources;

public final class StringIds {
    public static final int firstStringId = R.string.pin_activation_invalid_request_response;
    public static final int secondStringId = R.string.pin_activation_invalid_response;
}
