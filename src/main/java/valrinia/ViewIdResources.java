/*
 * Keeps view ids as public static int fields in two forms. The fields declared first are blank
 * finals that the static block fills with literals, each equal to 0x7f0a0000 (2131361792) plus the
 * low 16 bits spelled in its name. The fields after the block copy R.id values under readable
 * names, and a few names copy the same id. Because the literals are assigned in the static block
 * rather than in the declarations, those fields are not compile-time constants: they cannot serve
 * as switch case labels and are read from this class at run time.
 */
package valrinia;

// View ids, each named after its hexadecimal value.
public final class ViewIdResources {
    /**
     * Starts the first ascending run, 0x01a5 to 0x09ca; a second run, 0x003c to 0x0884, begins
     * further down, and its entries fall below 0x01a5, between 0x02a0 and 0x0558, or between
     * 0x067c and 0x088a, so merging the two runs gives one sorted list. Nothing reads this order,
     * but every field declared here must be assigned exactly once in the static block or the class
     * does not compile.
     */
    public static final int viewId7f0a01a5;

    public static final int viewId7f0a01a9;

    public static final int viewId7f0a01ab;

    /**
     * 0x01ad to 0x01b8 are twelve consecutive entries, so their literals run without gaps from
     * 2131362221 to 2131362232.
     */
    public static final int viewId7f0a01ad;

    public static final int viewId7f0a01ae;

    public static final int viewId7f0a01af;

    public static final int viewId7f0a01b0;

    public static final int viewId7f0a01b1;

    public static final int viewId7f0a01b2;

    public static final int viewId7f0a01b3;

    public static final int viewId7f0a01b4;

    public static final int viewId7f0a01b5;

    public static final int viewId7f0a01b6;

    public static final int viewId7f0a01b7;

    public static final int viewId7f0a01b8;

    /**
     * 0x01f8 is 64 past 0x01b8, so its literal is 64 above 2131362232, namely 2131362296.
     */
    public static final int viewId7f0a01f8;

    public static final int viewId7f0a0225;

    public static final int viewId7f0a0247;

    public static final int viewId7f0a024b;

    public static final int viewId7f0a024e;

    public static final int viewId7f0a0261;

    public static final int viewId7f0a0266;

    /**
     * 0x0299, 0x029a and 0x029b are adjacent, so their literals are 2131362457, 2131362458 and
     * 2131362459.
     */
    public static final int viewId7f0a0299;

    public static final int viewId7f0a029a;

    public static final int viewId7f0a029b;

    public static final int viewId7f0a02a0;

    /**
     * 0x0558 follows 0x02a0 in this run; the entries between them, 0x02aa to 0x0556, are declared
     * in the second run further down.
     */
    public static final int viewId7f0a0558;

    public static final int viewId7f0a0570;

    public static final int viewId7f0a0571;

    public static final int viewId7f0a0573;

    public static final int viewId7f0a059d;

    public static final int viewId7f0a05a9;

    public static final int viewId7f0a05b0;

    /**
     * 0x05ba through 0x05bf are six adjacent entries; 0x05c0 is not held here, so 0x05c1 to 0x05c3
     * resume one step later, at 2131363265.
     */
    public static final int viewId7f0a05ba;

    public static final int viewId7f0a05bb;

    public static final int viewId7f0a05bc;

    public static final int viewId7f0a05bd;

    public static final int viewId7f0a05be;

    public static final int viewId7f0a05bf;

    public static final int viewId7f0a05c1;

    public static final int viewId7f0a05c2;

    public static final int viewId7f0a05c3;

    public static final int viewId7f0a05cf;

    public static final int viewId7f0a05d3;

    public static final int viewId7f0a05fe;

    public static final int viewId7f0a05ff;

    public static final int viewId7f0a060e;

    public static final int viewId7f0a0641;

    public static final int viewId7f0a0649;

    public static final int viewId7f0a064a;

    public static final int viewId7f0a0677;

    public static final int viewId7f0a067c;

    /**
     * 0x088a follows 0x067c here; 0x067e to 0x0884 sit in the second run.
     */
    public static final int viewId7f0a088a;

    public static final int viewId7f0a0891;

    public static final int viewId7f0a08a0;

    public static final int viewId7f0a08a1;

    /**
     * 0x08f1 to 0x08f3 are three adjacent entries, 2131364081 to 2131364083.
     */
    public static final int viewId7f0a08f1;

    public static final int viewId7f0a08f2;

    public static final int viewId7f0a08f3;

    public static final int viewId7f0a0914;

    public static final int viewId7f0a091d;

    public static final int viewId7f0a091e;

    public static final int viewId7f0a09a9;

    /**
     * Last and largest of the first run: 0x09ca is 2506, giving 2131364298, the highest literal in
     * the class.
     */
    public static final int viewId7f0a09ca;

    /**
     * First of the second run and the smallest value in the class: 0x003c is 60, giving
     * 2131361852.
     */
    public static final int viewId7f0a003c;

    public static final int viewId7f0a0063;

    public static final int viewId7f0a007a;

    /**
     * 0x007a to 0x007e are five adjacent entries, 2131361914 to 2131361918.
     */
    public static final int viewId7f0a007b;

    public static final int viewId7f0a007c;

    public static final int viewId7f0a007d;

    public static final int viewId7f0a007e;

    public static final int viewId7f0a0085;

    /**
     * 0x008b to 0x008e are four adjacent entries, 2131361931 to 2131361934.
     */
    public static final int viewId7f0a008b;

    public static final int viewId7f0a008c;

    public static final int viewId7f0a008d;

    public static final int viewId7f0a008e;

    public static final int viewId7f0a0091;

    public static final int viewId7f0a00b0;

    public static final int viewId7f0a00ca;

    public static final int viewId7f0a00d2;

    public static final int viewId7f0a011c;

    public static final int viewId7f0a0137;

    public static final int viewId7f0a0162;

    public static final int viewId7f0a0178;

    public static final int viewId7f0a0179;

    public static final int viewId7f0a019a;

    public static final int viewId7f0a019b;

    public static final int viewId7f0a019d;

    public static final int viewId7f0a01a1;

    /**
     * 0x01a3 is the last second-run entry below the first run's 0x01a5; the next, 0x02aa, lands
     * just after the first run's 0x02a0.
     */
    public static final int viewId7f0a01a3;

    public static final int viewId7f0a02aa;

    public static final int viewId7f0a02af;

    public static final int viewId7f0a02db;

    public static final int viewId7f0a0309;

    public static final int viewId7f0a032f;

    public static final int viewId7f0a0358;

    public static final int viewId7f0a035a;

    public static final int viewId7f0a03a0;

    public static final int viewId7f0a03d9;

    public static final int viewId7f0a03da;

    public static final int viewId7f0a03ff;

    public static final int viewId7f0a0435;

    public static final int viewId7f0a043b;

    public static final int viewId7f0a0440;

    public static final int viewId7f0a0443;

    public static final int viewId7f0a046d;

    public static final int viewId7f0a046f;

    public static final int viewId7f0a048a;

    public static final int viewId7f0a04a1;

    public static final int viewId7f0a04a5;

    public static final int viewId7f0a04c5;

    public static final int viewId7f0a0503;

    public static final int viewId7f0a0504;

    public static final int viewId7f0a0507;

    public static final int viewId7f0a0511;

    /**
     * 0x0556 is the last second-run entry before the first run's 0x0558; from 0x067e on, this run
     * fills the gap after 0x067c.
     */
    public static final int viewId7f0a0556;

    public static final int viewId7f0a067e;

    public static final int viewId7f0a06a8;

    public static final int viewId7f0a06b8;

    public static final int viewId7f0a06bd;

    public static final int viewId7f0a06be;

    public static final int viewId7f0a06c2;

    public static final int viewId7f0a06f5;

    public static final int viewId7f0a0709;

    public static final int viewId7f0a0717;

    public static final int viewId7f0a0719;

    public static final int viewId7f0a071a;

    public static final int viewId7f0a0722;

    public static final int viewId7f0a076f;

    public static final int viewId7f0a07ee;

    public static final int viewId7f0a07f9;

    public static final int viewId7f0a07fa;

    public static final int viewId7f0a0800;

    public static final int viewId7f0a080c;

    public static final int viewId7f0a0815;

    public static final int viewId7f0a081e;

    public static final int viewId7f0a0825;

    public static final int viewId7f0a0827;

    public static final int viewId7f0a0829;

    public static final int viewId7f0a086f;

    public static final int viewId7f0a0883;

    /**
     * Last field of the second run; 0x0884 stays below the first run's 0x088a.
     */
    public static final int viewId7f0a0884;

    static {
        // Worked check of the rule every assignment follows: 0x01a5 is 421, and 2131361792 + 421 =
        // 2131362213. A literal that drifts from its field's name is not caught by the compiler,
        // so any edit must keep both in step.
        viewId7f0a01a5 = 2131362213;

        viewId7f0a01a9 = 2131362217;

        viewId7f0a01ab = 2131362219;

        viewId7f0a01ad = 2131362221;

        viewId7f0a01ae = 2131362222;

        viewId7f0a01af = 2131362223;

        viewId7f0a01b0 = 2131362224;

        viewId7f0a01b1 = 2131362225;

        viewId7f0a01b2 = 2131362226;

        viewId7f0a01b3 = 2131362227;

        viewId7f0a01b4 = 2131362228;

        viewId7f0a01b5 = 2131362229;

        viewId7f0a01b6 = 2131362230;

        viewId7f0a01b7 = 2131362231;

        viewId7f0a01b8 = 2131362232;

        // 0x01f8 is 504, so the literal is 2131361792 + 504 = 2131362296.
        viewId7f0a01f8 = 2131362296;

        viewId7f0a0225 = 2131362341;

        viewId7f0a0247 = 2131362375;

        viewId7f0a024b = 2131362379;

        viewId7f0a024e = 2131362382;

        viewId7f0a0261 = 2131362401;

        viewId7f0a0266 = 2131362406;

        viewId7f0a0299 = 2131362457;

        viewId7f0a029a = 2131362458;

        viewId7f0a029b = 2131362459;

        viewId7f0a02a0 = 2131362464;

        // 0x0558 is 1368, so 2131361792 + 1368 = 2131363160.
        viewId7f0a0558 = 2131363160;

        viewId7f0a0570 = 2131363184;

        viewId7f0a0571 = 2131363185;

        viewId7f0a0573 = 2131363187;

        viewId7f0a059d = 2131363229;

        // 0x05a9 is 1449, giving 2131363241.
        viewId7f0a05a9 = 2131363241;

        viewId7f0a05b0 = 2131363248;

        viewId7f0a05ba = 2131363258;

        viewId7f0a05bb = 2131363259;

        viewId7f0a05bc = 2131363260;

        viewId7f0a05bd = 2131363261;

        viewId7f0a05be = 2131363262;

        viewId7f0a05bf = 2131363263;

        viewId7f0a05c1 = 2131363265;

        viewId7f0a05c2 = 2131363266;

        viewId7f0a05c3 = 2131363267;

        // 0x05cf is 1487, giving 2131363279.
        viewId7f0a05cf = 2131363279;

        viewId7f0a05d3 = 2131363283;

        viewId7f0a05fe = 2131363326;

        viewId7f0a05ff = 2131363327;

        viewId7f0a060e = 2131363342;

        // 0x0641 is 1601, giving 2131363393.
        viewId7f0a0641 = 2131363393;

        viewId7f0a0649 = 2131363401;

        viewId7f0a064a = 2131363402;

        viewId7f0a0677 = 2131363447;

        viewId7f0a067c = 2131363452;

        // 0x088a is 2186, giving 2131363978.
        viewId7f0a088a = 2131363978;

        viewId7f0a0891 = 2131363985;

        // 0x08a0 is 2208, giving 2131364000; 0x08a1 on the next assignment is one more.
        viewId7f0a08a0 = 2131364000;

        viewId7f0a08a1 = 2131364001;

        viewId7f0a08f1 = 2131364081;

        viewId7f0a08f2 = 2131364082;

        viewId7f0a08f3 = 2131364083;

        viewId7f0a0914 = 2131364116;

        viewId7f0a091d = 2131364125;

        viewId7f0a091e = 2131364126;

        viewId7f0a09a9 = 2131364265;

        // 0x09ca is 2506, giving 2131364298, the largest value assigned.
        viewId7f0a09ca = 2131364298;

        // The second run's assignments follow its declaration order; 0x003c is 60, giving
        // 2131361852.
        viewId7f0a003c = 2131361852;

        viewId7f0a0063 = 2131361891;

        viewId7f0a007a = 2131361914;

        viewId7f0a007b = 2131361915;

        viewId7f0a007c = 2131361916;

        viewId7f0a007d = 2131361917;

        viewId7f0a007e = 2131361918;

        viewId7f0a0085 = 2131361925;

        viewId7f0a008b = 2131361931;

        viewId7f0a008c = 2131361932;

        viewId7f0a008d = 2131361933;

        viewId7f0a008e = 2131361934;

        // 0x0091 is 145, giving 2131361937.
        viewId7f0a0091 = 2131361937;

        // 0x00b0 is 176, giving 2131361968.
        viewId7f0a00b0 = 2131361968;

        viewId7f0a00ca = 2131361994;

        viewId7f0a00d2 = 2131362002;

        // 0x011c is 284, giving 2131362076.
        viewId7f0a011c = 2131362076;

        viewId7f0a0137 = 2131362103;

        viewId7f0a0162 = 2131362146;

        viewId7f0a0178 = 2131362168;

        viewId7f0a0179 = 2131362169;

        viewId7f0a019a = 2131362202;

        viewId7f0a019b = 2131362203;

        viewId7f0a019d = 2131362205;

        viewId7f0a01a1 = 2131362209;

        // 0x01a3 is 419, giving 2131362211, two below the first run's 0x01a5 value 2131362213.
        viewId7f0a01a3 = 2131362211;

        // 0x02aa is 682, giving 2131362474.
        viewId7f0a02aa = 2131362474;

        viewId7f0a02af = 2131362479;

        viewId7f0a02db = 2131362523;

        viewId7f0a0309 = 2131362569;

        viewId7f0a032f = 2131362607;

        viewId7f0a0358 = 2131362648;

        viewId7f0a035a = 2131362650;

        // 0x03a0 is 928, giving 2131362720.
        viewId7f0a03a0 = 2131362720;

        viewId7f0a03d9 = 2131362777;

        viewId7f0a03da = 2131362778;

        viewId7f0a03ff = 2131362815;

        // 0x0435 is 1077, giving 2131362869.
        viewId7f0a0435 = 2131362869;

        viewId7f0a043b = 2131362875;

        viewId7f0a0440 = 2131362880;

        viewId7f0a0443 = 2131362883;

        viewId7f0a046d = 2131362925;

        viewId7f0a046f = 2131362927;

        viewId7f0a048a = 2131362954;

        viewId7f0a04a1 = 2131362977;

        viewId7f0a04a5 = 2131362981;

        viewId7f0a04c5 = 2131363013;

        viewId7f0a0503 = 2131363075;

        viewId7f0a0504 = 2131363076;

        viewId7f0a0507 = 2131363079;

        viewId7f0a0511 = 2131363089;

        // 0x0556 is 1366, giving 2131363158, two below 0x0558's 2131363160.
        viewId7f0a0556 = 2131363158;

        viewId7f0a067e = 2131363454;

        viewId7f0a06a8 = 2131363496;

        viewId7f0a06b8 = 2131363512;

        viewId7f0a06bd = 2131363517;

        viewId7f0a06be = 2131363518;

        viewId7f0a06c2 = 2131363522;

        viewId7f0a06f5 = 2131363573;

        viewId7f0a0709 = 2131363593;

        viewId7f0a0717 = 2131363607;

        viewId7f0a0719 = 2131363609;

        viewId7f0a071a = 2131363610;

        viewId7f0a0722 = 2131363618;

        // 0x076f is 1903, giving 2131363695.
        viewId7f0a076f = 2131363695;

        viewId7f0a07ee = 2131363822;

        viewId7f0a07f9 = 2131363833;

        viewId7f0a07fa = 2131363834;

        // 0x0800 is 2048, giving 2131363840.
        viewId7f0a0800 = 2131363840;

        viewId7f0a080c = 2131363852;

        viewId7f0a0815 = 2131363861;

        viewId7f0a081e = 2131363870;

        viewId7f0a0825 = 2131363877;

        viewId7f0a0827 = 2131363879;

        viewId7f0a0829 = 2131363881;

        // 0x086f is 2159, giving 2131363951.
        viewId7f0a086f = 2131363951;

        viewId7f0a0883 = 2131363971;

        // Last assignment: 0x0884 is 2180, giving 2131363972.
        viewId7f0a0884 = 2131363972;
    }

    // View ids that callers read by name; each is the R id named after it.
    public static final int actionButton = R.id.action_button;
    /**
     * These R.id copies are set after the static block, in textual order, but none reads another
     * field, so their order has no effect.
     */
    public static final int actionTopBar = R.id.action_top_bar;
    public static final int actionView = R.id.action_view;
    /**
     * activate_card copies R.id.activate_card, a different id from cardActivation's
     * R.id.card_activation further down.
     */
    public static final int activate_card = R.id.activate_card;
    public static final int addCardFirst = R.id.add_card_first;
    public static final int addCardSecond = R.id.add_card_second;
    public static final int animator = R.id.animator;
    public static final int appBar = R.id.app_bar;
    public static final int bodyText = R.id.body_text;
    public static final int bottomLayout = R.id.bottom_layout;
    public static final int bulletPass = R.id.bullet_pass;
    public static final int bulletPassLabel = R.id.bullet_pass_label;
    public static final int captionText = R.id.caption_text;
    public static final int cardActivation = R.id.card_activation;
    public static final int cardDetails = R.id.card_details;
    public static final int cardNumberInput = R.id.card_number_input;
    public static final int cardTitleText = R.id.card_title_text;
    public static final int cardView = R.id.card_view;
    public static final int cardsList = R.id.cards_list;
    public static final int cardsRecycler = R.id.cards_recycler;
    public static final int chipIcon = R.id.chip_icon;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentBody = R.id.content_body;
    /**
     * contentContainer and content_container both copy R.id.content_container, so the two fields
     * always hold the same value.
     */
    public static final int contentContainer = R.id.content_container;
    public static final int contentFragment = R.id.content_fragment;
    public static final int contentGroup = R.id.content_group;
    public static final int contentLayout = R.id.content_layout;
    /**
     * Same value as contentContainer; either name matches the same view id.
     */
    public static final int content_container = R.id.content_container;
    public static final int coordinator = R.id.coordinator;
    public static final int detailsBody = R.id.details_body;
    public static final int detailsValue = R.id.details_value;
    public static final int displayText = R.id.display_text;
    public static final int divider = R.id.divider;
    public static final int emptyLayout = R.id.empty_layout;
    public static final int emptyState = R.id.empty_state;
    public static final int empty_error = R.id.empty_error;
    public static final int error_container = R.id.error_container;
    /**
     * fifthItem, firstItem, fourthItem, secondItem, sixthItem, seventhItem, thirdItem and lastItem
     * each copy their own R id, so no two of them are aliases.
     */
    public static final int fifthItem = R.id.fifth_item;
    public static final int firstAction = R.id.first_action;
    public static final int firstContainer = R.id.first_container;
    public static final int firstItem = R.id.first_item;
    public static final int firstList = R.id.first_list;
    public static final int flatButton = R.id.flat_button;
    public static final int footerContainer = R.id.footer_container;
    public static final int footerLayout = R.id.footer_layout;
    public static final int footerText = R.id.footer_text;
    public static final int formScrollView = R.id.form_scroll_view;
    public static final int formTitleText = R.id.form_title_text;
    public static final int fourthItem = R.id.fourth_item;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int frame = R.id.frame;
    public static final int frameContainer = R.id.frame_container;
    public static final int googlePayButton = R.id.google_pay_button;
    public static final int hce_card = R.id.hce_card;
    public static final int hce_description = R.id.hce_description;
    public static final int headlineLarge = R.id.headline_large;
    public static final int headlineSmall = R.id.headline_small;
    public static final int headlineView = R.id.headline_view;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int informer = R.id.informer;
    public static final int informerAlert = R.id.informer_alert;
    public static final int inputField = R.id.input_field;
    public static final int itemsRecycler = R.id.items_recycler;
    public static final int keyboard = R.id.keyboard;
    public static final int lastItem = R.id.last_item;
    public static final int leftImageContainer = R.id.left_image_container;
    public static final int linkItem = R.id.link_item;
    public static final int listCaption = R.id.list_caption;
    public static final int listContainer = R.id.list_container;
    public static final int listItem = R.id.list_item;
    public static final int listRecycler = R.id.list_recycler;
    public static final int loadingLayout = R.id.loading_layout;
    public static final int mainButton = R.id.main_button;
    public static final int mainContent = R.id.main_content;
    public static final int main_area = R.id.main_area;
    public static final int materialCard = R.id.material_card;
    public static final int nfc_read = R.id.nfc_read;
    public static final int order_details = R.id.order_details;
    public static final int overlayContainer = R.id.overlay_container;
    public static final int pageIndicator = R.id.page_indicator;
    public static final int pager = R.id.pager;
    public static final int pagerRecycler = R.id.pager_recycler;
    public static final int payButton = R.id.pay_button;
    public static final int pinCodeContainer = R.id.pin_code_container;
    public static final int plastic_card_group = R.id.plastic_card_group;
    public static final int primaryButton = R.id.primary_button;
    /**
     * progressBar and progress_container copy two separate R ids.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int progress_container = R.id.progress_container;
    public static final int recyclerList = R.id.recycler_list;
    public static final int recyclerView = R.id.recycler_view;
    /**
     * refreshLayout, refreshable_flipper and refresher copy three separate R ids.
     */
    public static final int refreshLayout = R.id.refresh_layout;
    public static final int refreshable_flipper = R.id.refreshable_flipper;
    public static final int refresher = R.id.refresher;
    public static final int retryButton = R.id.retry_button;
    public static final int scan_card = R.id.scan_card;
    public static final int scrollView = R.id.scroll_view;
    public static final int secondAction = R.id.second_action;
    public static final int secondCaptionText = R.id.second_caption_text;
    public static final int secondContainer = R.id.second_container;
    public static final int secondItem = R.id.second_item;
    public static final int secondLinkItem = R.id.second_link_item;
    public static final int secondList = R.id.second_list;
    public static final int secondListRecycler = R.id.second_list_recycler;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int secondaryText = R.id.secondary_text;
    public static final int separator = R.id.separator;
    public static final int seventhItem = R.id.seventh_item;
    public static final int share = R.id.share;
    public static final int shimmer = R.id.shimmer;
    public static final int shimmerContent = R.id.shimmer_content;
    public static final int sixthItem = R.id.sixth_item;
    /**
     * stateFlip copies R.id.state_flip, not R.id.state_flipper, so it is not an alias of
     * stateFlipper and state_flipper.
     */
    public static final int stateFlip = R.id.state_flip;
    public static final int stateFlipper = R.id.state_flipper;
    /**
     * Same value as stateFlipper, since both copy R.id.state_flipper.
     */
    public static final int state_flipper = R.id.state_flipper;
    public static final int sticker = R.id.sticker;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int summaryTitle = R.id.summary_title;
    public static final int switchView = R.id.switch_view;
    public static final int tabBar = R.id.tab_bar;
    public static final int tertiaryButton = R.id.tertiary_button;
    public static final int tertiaryText = R.id.tertiary_text;
    public static final int thirdItem = R.id.third_item;
    public static final int thirdList = R.id.third_list;
    /**
     * title and titleText copy two separate R ids, as do subtitle and subtitleText.
     */
    public static final int title = R.id.title;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    /**
     * topBar and top_bar both copy R.id.top_bar and so are equal; top_bar_default copies a
     * separate id.
     */
    public static final int topBar = R.id.top_bar;
    public static final int top_bar = R.id.top_bar;
    public static final int top_bar_default = R.id.top_bar_default;
    public static final int viewPager = R.id.view_pager;
    public static final int virtual_card = R.id.virtual_card;
    /**
     * Last R.id copy; adding another here needs only one new line, unlike the literal fields,
     * which also need an assignment in the static block.
     */
    public static final int ym_card = R.id.ym_card;
}
