package oauth.scope;

/**
 * Provides identifier.
 */
public interface Identifiable {

    /**
     * Returns the identifier of this object.
     */
    String getId();

}
