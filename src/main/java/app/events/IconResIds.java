package app.events;

public final class IconResIds {
    /**
     * The theme attribute of a focused field's tint, the theme's accent: the R field of that attribute.
     */
    public static final int resourceId = R.attr.colorAccent;
}
