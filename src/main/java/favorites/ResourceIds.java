package favorites;

/**
 * Constants aliasing the raw animation and menu resource ids.
 */
public final class ResourceIds {
    public static final int firstResource = R.raw.marker_add_anim;
    public static final int favorites = R.menu.favorites;
}
