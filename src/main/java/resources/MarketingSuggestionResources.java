package resources;

/**
 * Resource ids that the marketing suggestion screens read as {@code MarketingSuggestionResources.name}:
 * each field is the R field of the resource it names.
 */
public final class MarketingSuggestionResources {

    /** Theme of the suggestion popup's bottom sheet dialog window. */
    public static final int popupDialog = R.style.DefaultThemeBottomSheetDialog;

    private MarketingSuggestionResources() {
    }
}
