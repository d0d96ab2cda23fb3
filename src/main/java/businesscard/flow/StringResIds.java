package businesscard.flow;

public final class StringResIds {
    /**
     * The business card screen's options menu (its confirm action item).
     */
    public static final int stringResId = R.menu.business_card;
}
