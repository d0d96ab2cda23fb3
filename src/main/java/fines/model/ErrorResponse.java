/*
 * JSON body that carries an error text, which Gson reads from the "error" key.
 */
package fines.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("error")
    public String error;
}
