package res;

/**
 * Resource ids that callers read as {@code PartnerLoyaltyDrawables.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class PartnerLoyaltyDrawables {

    public static final int partner_placeholder = R.drawable.partner_placeholder;

    private PartnerLoyaltyDrawables() {
    }
}
