/*
 * Gson request body holding an owner id; ownerType is final, the constructor sets it to one
 * literal, and ownerId stays mutable.
 */
package app.requests;

public final class OwnerDto {

    @com.google.gson.annotations.SerializedName("ownerType")
    public final String ownerType;

    @com.google.gson.annotations.SerializedName("ownerId")
    public String ownerId;

    public OwnerDto(String ownerId) {
        ownerType = "yandex-mobile-uuid";
        this.ownerId = ownerId;
    }
}
