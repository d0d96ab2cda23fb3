package valrinia;

// Resource ids, each named after its hexadecimal value.
public final class CommonIntResources {
    /**
     * The decimal value equals the hex in the name, e.g. 0x7f050004 = 2130706432 + 327684 =
     * 2131034116.
     */
    public static final int resourceId7f050004;

    public static final int resourceId7f050005;

    static {
        resourceId7f050004 = 2131034116;

        resourceId7f050005 = 2131034117;
    }

    // Read by name: whether the card list coordinator skips the empty-cards action.
    public static final int cardListCoordinatorFlag = R.bool.card_list_coordinator_flag;
}
