package favorites;

/**
 * Constant aliasing the raw animation resource id.
 */
public final class ResourceIds {
    public static final int firstResource = R.raw.marker_add_anim;
}
