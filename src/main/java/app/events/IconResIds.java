package app.events;

public final class IconResIds {
    /**
     * The theme attribute of the accent colour, which a focused text field is tinted with.
     */
    public static final int resourceId = io.you.money.R.attr.colorSecondary;
}
