/*
 * Holds string ids under single-letter names, read as StringIds.x; res.StringIds has the same
 * simple name, so importing that one instead fails to compile on these letters.
 */
package resources;

/**
 * Resource ids that callers read as {@code StringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringIds {

    /**
     * Upper- and lower-case letters are separate fields: B and C read the resources ending in _u,
     * b and c read the plain ones, and A has no lower-case pair.
     */
    public static final int A = R.string.string_ids_a;
    public static final int B = R.string.string_ids_b_u;
    public static final int C = R.string.string_ids_c_u;
    public static final int b = R.string.string_ids_b;
    public static final int c = R.string.string_ids_c;
    public static final int e = R.string.string_ids_e;
    public static final int f = R.string.string_ids_f;
    public static final int g = R.string.string_ids_g;
    public static final int j = R.string.string_ids_j;
    public static final int k = R.string.string_ids_k;
    public static final int l = R.string.string_ids_l;
    public static final int n = R.string.string_ids_n;
    public static final int o = R.string.string_ids_o;
    public static final int p = R.string.string_ids_p;
    public static final int q = R.string.string_ids_q;
    public static final int r = R.string.string_ids_r;
    public static final int s = R.string.string_ids_s;
    public static final int t = R.string.string_ids_t;
    public static final int u = R.string.string_ids_u;
    public static final int v = R.string.string_ids_v;
    public static final int w = R.string.string_ids_w;
    public static final int x = R.string.string_ids_x;
    public static final int y = R.string.string_ids_y;
    public static final int z = R.string.string_ids_z;

    /**
     * The private constructor leaves only the static ids; the lower-case letters skip some, so a
     * name such as d or h is not a field here.
     */
    private StringIds() {
    }
}
