package app.res.ids2;

/**
 * Resource id referenced by this module.
 */
public final class SecondaryResourceIds {
    /**
     * Fixed id that must match the generated resource table.
     */
    public static final int resId = 2132082989;
}
