package app.network.errors;

import g3.c_2;

/**
 * Error body parsed from JSON, with the field mapped from the "error" key.
 */
public final class ErrorResponse {

    @c_2("error")
    private String error;

    public boolean hasError() {
        return error != null;
    }

    /**
     * hasError guards the equals call so a missing error field yields false.
     */
    public boolean isIllegalParams() {
        return hasError() && this.error.equals("illegal_params");
    }
}
