package app.requests;

public final class OwnerDto {

    @g3.c_2("ownerType")
    public final String ownerType;

    @g3.c_2("ownerId")
    public String ownerId;

    public OwnerDto(String ownerId) {
        // Owner type is always this fixed literal; only the id varies.
        ownerType = "yandex-mobile-uuid";
        this.ownerId = ownerId;
    }
}
