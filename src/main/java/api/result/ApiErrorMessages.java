package api.result;

import androidx.annotation.NonNull;

import network.ApiResponse;

/**
 * Error texts of failed API responses, used as exception messages by the request classes.
 */
final class ApiErrorMessages {

    private ApiErrorMessages() {
    }

    /**
     * The server describes token and scope errors in the WWW-Authenticate header, so that header
     * is returned when present; otherwise the status line and the request URL, e.g.
     * "HTTP 500 Internal Server Error for https://...".
     */
    @NonNull
    static String getErrorMessage(@NonNull ApiResponse response) {
        String authenticate = response.getHeader("WWW-Authenticate");
        if (authenticate != null) {
            return authenticate;
        }
        return "HTTP " + response.getCode() + " " + response.getMessage() + " for " + response.getUrl();
    }
}
