package settings;

/**
 * A set of settings, known by its code.
 */
public interface Settings {

    /**
     * The code that names this set of settings.
     */
    String getCode();

    /**
     * Whether this is the default set.
     */
    boolean isDefault();
}
