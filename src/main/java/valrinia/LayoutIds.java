/*
 * Holds R.layout ids under field names that callers use instead of R directly. Each field copies
 * one id, so a removed or renamed layout fails compilation in this holder. Most field names are
 * camelCase forms of the snake_case resource names, as cardDetailsScreen for card_details_screen,
 * while others such as activity_card_order keep the resource name unchanged.
 */
package valrinia;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    /**
     * Fields are in case-sensitive ASCII order: card_details_coordinator_activity sits between
     * cardPin and cardsList because '_' sorts after upper-case and before lower-case letters, so
     * new fields go in at their sorted place.
     */
    public static final int actionListScreen = R.layout.action_list_screen;
    public static final int actionScreen = R.layout.action_screen;
    public static final int activity_card_activation = R.layout.activity_card_activation;
    public static final int activity_card_order = R.layout.activity_card_order;
    public static final int addCardToGooglePay = R.layout.add_card_to_google_pay;
    public static final int cardAccountDetails = R.layout.card_account_details;
    public static final int cardDetails = R.layout.card_details;
    public static final int cardDetailsScreen = R.layout.card_details_screen;
    public static final int cardFormScreen = R.layout.card_form_screen;
    public static final int cardOrderProcess = R.layout.card_order_process;
    public static final int cardPin = R.layout.card_pin;
    public static final int card_details_coordinator_activity = R.layout.card_details_coordinator_activity;
    public static final int cardsList = R.layout.cards_list;
    public static final int content = R.layout.content;
    public static final int createVacation = R.layout.create_vacation;
    public static final int currencyView = R.layout.currency_view;
    public static final int designSettings = R.layout.design_settings;
    public static final int details = R.layout.details;
    public static final int fragment_card_limits = R.layout.fragment_card_limits;
    public static final int fragment_order_coordinator = R.layout.fragment_order_coordinator;
    public static final int googlePay = R.layout.google_pay;
    public static final int informer = R.layout.informer;
    public static final int itemListScreen = R.layout.item_list_screen;
    public static final int landaZa = R.layout.landa_za;
    public static final int logo = R.layout.logo;
    public static final int progressOverlay = R.layout.progress_overlay;
    public static final int recyclerListScreen = R.layout.recycler_list_screen;
    public static final int screen = R.layout.screen;
    public static final int separatorView = R.layout.separator_view;
    /**
     * This is the only field here whose name is not a plain form of its resource name: the
     * resource carries an extra valrinia_ prefix, so search for the full name.
     */
    public static final int stateList = R.layout.valrinia_state_list;
    public static final int tabs = R.layout.tabs;
    public static final int toggleSwitch = R.layout.toggle_switch;
    public static final int topBarButton = R.layout.top_bar_button;
    public static final int topBarScreen = R.layout.top_bar_screen;

    private LayoutIds() {
    }
}
