/*
 * Gson body pairing an OwnerDto, serialized as "owner", with a list of type names serialized as
 * "types". Both references are stored as passed, without copying.
 */
package app.requests;

import java.util.List;

public final class OwnerTypesRequest {

    @com.google.gson.annotations.SerializedName("owner")
    public OwnerDto owner;

    @com.google.gson.annotations.SerializedName("types")
    public List<String> types;

    public OwnerTypesRequest(OwnerDto owner, List<String> types) {
        this.owner = owner;
        this.types = types;
    }
}
