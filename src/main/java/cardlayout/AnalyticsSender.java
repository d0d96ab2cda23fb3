package cardlayout;

/**
 * The layout description of a digitized card (how the wallet draws the card), as the CMS sends it
 * with the card profile.
 */
public class AnalyticsSender {

    private final String mDescription;

    /**
     * @param description the layout description as sent by the CMS
     */
    public AnalyticsSender(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
