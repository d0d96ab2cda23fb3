package ids;

/**
 * Resource ids of the cashback screens' option menus: the category list's (settings item) and the
 * category choice's (terms item); each field is the R field of its menu.
 */
public final class StringIds {
    public StringIds() {
    }

    public static final int titleStringId = R.menu.cashback_categories;
    public static final int subtitleStringId = R.menu.cashback_choose_categories;

}
