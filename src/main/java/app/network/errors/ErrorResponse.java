/*
 * Gson model of an error body. The error string comes from the JSON field error and stays null
 * when that field is absent.
 */
package app.network.errors;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {

    @SerializedName("error")
    private String error;

    public boolean hasError() {
        return error != null;
    }

    public boolean isIllegalParams() {
        return hasError() && this.error.equals("illegal_params");
    }
}
