package valrinia;

/**
 * Resource ids that callers read as {@code CardsMenu.name} (menus of the cards screens): each field
 * is the R field of the resource named after it.
 */
public final class CardsMenu {

    public static final int card_delivery = R.menu.card_delivery;
    public static final int card_input_menu = R.menu.card_input_menu;
    public static final int cards_issue = R.menu.cards_issue;
    public static final int m_card_account_details_bar = R.menu.m_card_account_details_bar;

    private CardsMenu() {
    }
}
