package cardlayout;

/**
 * The layout description of a digitized card (how the wallet draws the card), as the CMS sends it
 * with the card profile.
 */
public class CardLayoutDescription {

    private final String mDescription;

    /**
     * @param description the layout description as sent by the CMS
     */
    public CardLayoutDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
