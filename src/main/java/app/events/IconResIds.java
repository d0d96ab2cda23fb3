package app.events;

public final class IconResIds {
    /**
     * Fixed resource id; it must match the generated resource table.
     */
    public static final int resourceId = 2130968867;
}
