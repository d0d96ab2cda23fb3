package app.connect;

/**
 * Region an instance is configured for; a builder that is given none uses DEFAULT.
 */
public enum Region {
    DEFAULT
}
