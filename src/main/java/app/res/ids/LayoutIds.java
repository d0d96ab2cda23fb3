package app.res.ids;

import io.you.money.R;

/**
 * Resource id constants; callers compile them in, so a change needs a rebuild.
 */
public final class LayoutIds {

    public static final int primary = R.layout.activity_auth_confirm;

    public static final int secondary = R.layout.fragment_auth_confirm;
}
