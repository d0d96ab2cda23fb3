/*
 * Binds the settings fragment layout, a LinearLayout root holding a long list of action items,
 * toggles, tagged items, text views and nested containers. inflate creates the tree and calls
 * bind, which resolves each required child by id in a fixed order and builds the binding only when
 * all are found. One child, the fingerprint divider, is wrapped in its own FrameLayoutBinding
 * instead of being kept as a plain view. rootLayout and getRoot() point at the same object, so
 * either can be used for the whole screen.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.settings.marketing.presentation.ProgressToggleView;
import ru.evtatia.sdk.gui.widget.list.ListItemLargeDefaultLinkView;
import ru.evtatia.sdk.gui.widget.list.ListItemSwitchView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionView;
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemActionLargeView;
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemTagView;
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView;

public final class SettingsFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ItemActionLargeView about;

    @NonNull
    public final ItemActionView accessCode;

    @NonNull
    public final ListItemLargeDefaultLinkView autoLock;

    /**
     * Held as a nested binding rather than a view, built in bind from the child view with this id.
     */
    @NonNull
    public final FrameLayoutBinding fingerprintDivider;

    @NonNull
    public final ListItemSwitchView fingerprintToggle;

    @NonNull
    public final ItemActionView help;

    @NonNull
    public final ItemActionView idea;

    @NonNull
    public final TextTitle2View identifiedUsersWarning;

    @NonNull
    public final ItemTagView logoutAllDevices;

    /**
     * Its type comes from a different package than the widget library the other fields use, but it
     * is resolved by the same generic lookup.
     */
    @NonNull
    public final ProgressToggleView notificationsToggle;

    @NonNull
    public final LinearLayout sbpContainer;

    @NonNull
    public final ItemTagLargeView sbpDefaultBank;

    @NonNull
    public final TextTitle2View sbpDefaultBankDescription;

    @NonNull
    public final ItemTagLargeView sbpMe2meConfirmation;

    @NonNull
    public final TextBodyView sbpMe2meConfirmationDescription;

    @NonNull
    public final LinearLayout securityBlock;

    /**
     * Same object as root; bind assigns it from the cast root view, not from a lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Looked up in bind by an id whose name differs from this field's name, so search by that id
     * when editing the layout.
     */
    @NonNull
    public final LinearLayout brabeNorContainer;

    @NonNull
    public final ItemTagLargeView brabeNorItem;

    @NonNull
    public final ItemActionView writeToSupport;

    /**
     * Takes every view already resolved by bind; the constructor is private, so instances come
     * only from bind or inflate.
     */
    private SettingsFragmentBinding(@NonNull LinearLayout root, @NonNull ItemActionLargeView about,
            @NonNull ItemActionView accessCode, @NonNull ListItemLargeDefaultLinkView autoLock,
            @NonNull FrameLayoutBinding fingerprintDivider,
            @NonNull ListItemSwitchView fingerprintToggle, @NonNull ItemActionView help,
            @NonNull ItemActionView idea, @NonNull TextTitle2View identifiedUsersWarning,
            @NonNull ItemTagView logoutAllDevices, @NonNull ProgressToggleView notificationsToggle,
            @NonNull LinearLayout sbpContainer, @NonNull ItemTagLargeView sbpDefaultBank,
            @NonNull TextTitle2View sbpDefaultBankDescription,
            @NonNull ItemTagLargeView sbpMe2meConfirmation,
            @NonNull TextBodyView sbpMe2meConfirmationDescription,
            @NonNull LinearLayout securityBlock, @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout brabeNorContainer, @NonNull ItemTagLargeView brabeNorItem,
            @NonNull ItemActionView writeToSupport) {
        this.root = root;
        this.about = about;
        this.accessCode = accessCode;
        this.autoLock = autoLock;
        this.fingerprintDivider = fingerprintDivider;
        this.fingerprintToggle = fingerprintToggle;
        this.help = help;
        this.idea = idea;
        this.identifiedUsersWarning = identifiedUsersWarning;
        this.logoutAllDevices = logoutAllDevices;
        this.notificationsToggle = notificationsToggle;
        this.sbpContainer = sbpContainer;
        this.sbpDefaultBank = sbpDefaultBank;
        this.sbpDefaultBankDescription = sbpDefaultBankDescription;
        this.sbpMe2meConfirmation = sbpMe2meConfirmation;
        this.sbpMe2meConfirmationDescription = sbpMe2meConfirmationDescription;
        this.securityBlock = securityBlock;
        this.rootLayout = rootLayout;
        this.brabeNorContainer = brabeNorContainer;
        this.brabeNorItem = brabeNorItem;
        this.writeToSupport = writeToSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater never adds the root; the parent only
        // lends layout params, and addView below runs only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step stores the id before its lookup so that a break leaves id naming the view not
        // found; for example, if about, access_code and auto_lock are found but
        // fingerprint_divider is not, the message names fingerprint_divider and no later lookups
        // run.
        missingId: {
            id = R.id.about;
            ItemActionLargeView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.access_code;
            ItemActionView accessCode = ViewBindings.findChildViewById(rootView, id);
            if (accessCode == null) {
                break missingId;
            }

            id = R.id.auto_lock;
            ListItemLargeDefaultLinkView autoLock = ViewBindings.findChildViewById(rootView, id);
            if (autoLock == null) {
                break missingId;
            }

            id = R.id.fingerprint_divider;
            // The divider is fetched as a plain View because it is then passed to
            // FrameLayoutBinding.bind; the null check comes first so that call never receives
            // null.
            View fingerprintDivider = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintDivider == null) {
                break missingId;
            }
            // The nested binding is created in the middle of the lookup sequence, so any exception
            // it throws happens before fingerprint_toggle and the later children are searched.
            FrameLayoutBinding binding_fingerprintDivider
                    = FrameLayoutBinding.bind(fingerprintDivider);

            id = R.id.fingerprint_toggle;
            ListItemSwitchView fingerprintToggle = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintToggle == null) {
                break missingId;
            }

            id = R.id.help;
            ItemActionView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.idea;
            ItemActionView idea = ViewBindings.findChildViewById(rootView, id);
            if (idea == null) {
                break missingId;
            }

            id = R.id.identified_users_warning;
            TextTitle2View identifiedUsersWarning = ViewBindings.findChildViewById(rootView, id);
            if (identifiedUsersWarning == null) {
                break missingId;
            }

            id = R.id.logout_all_devices;
            ItemTagView logoutAllDevices = ViewBindings.findChildViewById(rootView, id);
            if (logoutAllDevices == null) {
                break missingId;
            }

            id = R.id.notifications_toggle;
            // The declared type only sets the cast of the generic lookup, so a view of another
            // class under this id throws ClassCastException at this assignment.
            ProgressToggleView notificationsToggle = ViewBindings.findChildViewById(rootView, id);
            if (notificationsToggle == null) {
                break missingId;
            }

            id = R.id.sbp_container;
            LinearLayout sbpContainer = ViewBindings.findChildViewById(rootView, id);
            if (sbpContainer == null) {
                break missingId;
            }

            id = R.id.sbp_default_bank;
            ItemTagLargeView sbpDefaultBank = ViewBindings.findChildViewById(rootView, id);
            if (sbpDefaultBank == null) {
                break missingId;
            }

            id = R.id.sbp_default_bank_description;
            TextTitle2View sbpDefaultBankDescription = ViewBindings.findChildViewById(rootView, id);
            if (sbpDefaultBankDescription == null) {
                break missingId;
            }

            id = R.id.sbp_me2me_confirmation;
            ItemTagLargeView sbpMe2meConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (sbpMe2meConfirmation == null) {
                break missingId;
            }

            id = R.id.sbp_me2me_confirmation_description;
            TextBodyView sbpMe2meConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
            if (sbpMe2meConfirmationDescription == null) {
                break missingId;
            }

            id = R.id.security_block;
            LinearLayout securityBlock = ViewBindings.findChildViewById(rootView, id);
            if (securityBlock == null) {
                break missingId;
            }

            // Not searched by id: the root is reused as rootLayout here, between lookups, and a
            // root that is not a LinearLayout throws ClassCastException before the remaining ids
            // are checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.visa_alias_container;
            LinearLayout brabeNorContainer = ViewBindings.findChildViewById(rootView, id);
            if (brabeNorContainer == null) {
                break missingId;
            }

            id = R.id.visa_alias_item;
            ItemTagLargeView brabeNorItem = ViewBindings.findChildViewById(rootView, id);
            if (brabeNorItem == null) {
                break missingId;
            }

            id = R.id.write_to_support;
            ItemActionView writeToSupport = ViewBindings.findChildViewById(rootView, id);
            if (writeToSupport == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the root is passed twice, as root
            // and as rootLayout. Several arguments share a type (four ItemActionView, three
            // ItemTagLargeView, four LinearLayout), so a swapped argument still compiles and must
            // be checked against the parameter order.
            return new SettingsFragmentBinding((LinearLayout) rootView, about, accessCode, autoLock,
                    binding_fingerprintDivider, fingerprintToggle, help, idea, identifiedUsersWarning,
                    logoutAllDevices, notificationsToggle, sbpContainer, sbpDefaultBank,
                    sbpDefaultBankDescription, sbpMe2meConfirmation, sbpMe2meConfirmationDescription,
                    securityBlock, rootLayout, brabeNorContainer, brabeNorItem, writeToSupport);
        }
        // Callers see a NullPointerException whose message carries the full resource name of the
        // first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
