package app.requests;

import java.util.List;

/**
 * Pairs one owner with the list of requested types; both fields stay mutable.
 */
public final class OwnerTypesRequest {

    @g3.c_2("owner")
    public OwnerDto owner;

    @g3.c_2("types")
    public List<String> types;

    public OwnerTypesRequest(OwnerDto owner, List<String> types) {
        this.owner = owner;
        this.types = types;
    }
}
