/*
 * Binds the settings screen layout to typed references of eight required child views, including
 * two ItemDataView rows, a switch row and a caption. inflate creates the view tree from its layout
 * resource and delegates to bind. bind finds the children by ID in field order and stops at the
 * first absent one with a NullPointerException that names it. The resulting binding exposes each
 * child as a non-null public field and the root as a CoordinatorLayout.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.auth2.LayoutResources;
import app.auth2.ViewIds;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView;
import ru.evtatia.sdk.gui.widgetV2.list.ItemSecondarySwitchView;

public final class SettingsScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final ItemDataView firstItem;

    @NonNull
    public final ItemSecondarySwitchView switchItem;

    @NonNull
    public final TextCaption1View captionText;

    /**
     * firstItem and secondItem have the same ItemDataView type and differ only by their lookup
     * IDs, ViewIds.firstItem and ViewIds.secondItem. Swapping those IDs would swap the rows
     * without any error.
     */
    @NonNull
    public final ItemDataView secondItem;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final TextTitle1View titleText;

    private SettingsScreenBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull PrimaryButtonView primaryButton,
            @NonNull TopBarDefault topBar,
            @NonNull ItemDataView firstItem,
            @NonNull ItemSecondarySwitchView switchItem,
            @NonNull TextCaption1View captionText,
            @NonNull ItemDataView secondItem,
            @NonNull TextBodyView bodyText,
            @NonNull TextTitle1View titleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.topBar = topBar;
        this.firstItem = firstItem;
        this.switchItem = switchItem;
        this.captionText = captionText;
        this.secondItem = secondItem;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false gives the root the parent's layout
        // parameters but does not add it. Adding is left to the flag check below.
        View root = inflater.inflate(LayoutResources.settingsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs whether or not the view was attached, so a missing child throws even after the
        // root has been added to parent.
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so after any failure id identifies the view
        // that was not found. For example, if captionText is missing, id is ViewIds.captionText
        // and later IDs are never tried.
        int id = ViewIds.primaryButton;
        PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.topBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = ViewIds.firstItem;
                ItemDataView firstItem = ViewBindings.findChildViewById(rootView, id);
                if (firstItem != null) {
                    id = ViewIds.switchItem;
                    ItemSecondarySwitchView switchItem = ViewBindings.findChildViewById(rootView, id);
                    if (switchItem != null) {
                        id = ViewIds.captionText;
                        TextCaption1View captionText = ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                            id = ViewIds.secondItem;
                            ItemDataView secondItem = ViewBindings.findChildViewById(rootView, id);
                            if (secondItem != null) {
                                id = ViewIds.bodyText;
                                TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
                                if (bodyText != null) {
                                    id = ViewIds.titleText;
                                    TextTitle1View titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // The root must be a CoordinatorLayout. Any other root
                                        // type raises ClassCastException here, after all eight
                                        // children were found.
                                        return new SettingsScreenBinding((CoordinatorLayout) rootView,
                                                primaryButton, topBar, firstItem, switchItem, captionText,
                                                secondItem, bodyText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this line. The failing ID is turned into its resource name so
        // that the message names the absent view, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
