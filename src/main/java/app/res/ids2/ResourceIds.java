package app.res.ids2;

/**
 * Resource ids referenced by this module.
 */
public final class ResourceIds {
    /**
     * Ids are fixed integers that must match the generated resource table of the app that bundles
     * this module.
     */
    public static final int resIdFirst = 2131232155;
    public static final int resIdSecond = 2131232156;
    public static final int resIdThird = 2131232158;
}
