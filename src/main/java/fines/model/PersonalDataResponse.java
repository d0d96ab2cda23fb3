/*
 * Response model adding a status and vehicle document data to the inherited "error" field.
 */
package fines.model;

import app.requests.VehicleDocumentsDto;

import com.google.gson.annotations.SerializedName;

public class PersonalDataResponse extends ErrorResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("personalData")
    public VehicleDocumentsDto personalData;
}
