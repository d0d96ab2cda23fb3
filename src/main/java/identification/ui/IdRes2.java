/*
 * Holds view ids of the identification UI as int constants, each copied from
 * identification.ui.R.id when the class initializes. Most field names match their resource name,
 * and the exceptions are noted below. The class only serves static reads.
 */
package identification.ui;

/**
 * Resource ids that callers read as {@code IdRes2.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdRes2 {

    /**
     * Each one-letter field points at a resource named id_res2_ plus its lower-case letter, so C
     * reads id_res2_c and k reads id_res2_k.
     */
    public static final int C = identification.ui.R.id.id_res2_c;
    public static final int D = identification.ui.R.id.id_res2_d;
    public static final int E = identification.ui.R.id.id_res2_e;
    public static final int F = identification.ui.R.id.id_res2_f;
    public static final int G = identification.ui.R.id.id_res2_g;
    public static final int L = identification.ui.R.id.id_res2_l;
    public static final int P = identification.ui.R.id.id_res2_p;
    public static final int Q = identification.ui.R.id.id_res2_q;
    /**
     * This class declares a field named R, so a bare R inside it would mean that int field rather
     * than the generated class. That is why every initializer spells out identification.ui.R in
     * full.
     */
    public static final int R = identification.ui.R.id.id_res2_upper_r;
    /**
     * R, V and X map to id_res2_upper_ names because the lower-case r, v and x below already take
     * id_res2_r, id_res2_v and id_res2_x.
     */
    public static final int V = identification.ui.R.id.id_res2_upper_v;
    public static final int X = identification.ui.R.id.id_res2_upper_x;
    public static final int a = identification.ui.R.id.id_res2_a;
    public static final int action_success = identification.ui.R.id.action_success;
    public static final int back_and_check = identification.ui.R.id.back_and_check;
    public static final int confirm_button = identification.ui.R.id.confirm_button;
    public static final int description = identification.ui.R.id.description;
    public static final int empty_view = identification.ui.R.id.empty_view;
    public static final int icon = identification.ui.R.id.icon;
    public static final int k = identification.ui.R.id.id_res2_k;
    public static final int next = identification.ui.R.id.next;
    public static final int page_content = identification.ui.R.id.page_content;
    public static final int personal_data_container = identification.ui.R.id.personal_data_container;
    public static final int r = identification.ui.R.id.id_res2_r;
    public static final int state_flipper = identification.ui.R.id.state_flipper;
    public static final int t = identification.ui.R.id.id_res2_t;
    /**
     * tagContainer is the one camelCase name in this class; its resource is tag_container.
     */
    public static final int tagContainer = identification.ui.R.id.tag_container;
    public static final int text = identification.ui.R.id.text;
    public static final int title = identification.ui.R.id.title;
    public static final int top_bar = identification.ui.R.id.top_bar;
    public static final int u = identification.ui.R.id.id_res2_u;
    public static final int v = identification.ui.R.id.id_res2_v;
    public static final int w = identification.ui.R.id.id_res2_w;
    public static final int x = identification.ui.R.id.id_res2_x;
    public static final int y = identification.ui.R.id.id_res2_y;

    /**
     * Private and the only constructor, so no instance of this class is made.
     */
    private IdRes2() {
    }
}
