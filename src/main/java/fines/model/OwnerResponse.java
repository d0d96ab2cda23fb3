/*
 * Response model pairing an owner with vehicle document data. Both fields are final and set only
 * through the constructor, and Gson maps them to the keys "owner" and "personalData".
 */
package fines.model;

import app.requests.OwnerDto;

import app.requests.VehicleDocumentsDto;

import com.google.gson.annotations.SerializedName;

public final class OwnerResponse {
    public OwnerResponse(OwnerDto owner, VehicleDocumentsDto personalData) {
        this.owner = owner;
        this.personalData = personalData;
    }

    @SerializedName("owner")
    public final OwnerDto owner;

    @SerializedName("personalData")
    public final VehicleDocumentsDto personalData;

}
