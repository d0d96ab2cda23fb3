/*
 * Wraps a LinearLayout-rooted layout that contains two ItemIconView children, found by the
 * ItemIconViewIds constants firstIcon and secondIcon. inflate creates the tree from
 * ItemIconLayoutIds.itemIcons, and bind resolves both children, throwing if either is absent.
 */
package app.ui.icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cardupdate.ItemIconLayoutIds;
import app.cardupdate.ItemIconViewIds;

import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView;

public final class ItemIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemIconView firstIcon;

    @NonNull
    public final ItemIconView secondIcon;

    private ItemIconsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ItemIconView firstIcon,
            @NonNull ItemIconView secondIcon) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconsBinding bind(@NonNull View rootView) {
        int id;

        // If both icons are missing, only firstIcon is reported, because its lookup runs first and
        // breaks out before secondIcon is tried.
        missingId: {
            id = ItemIconViewIds.firstIcon;
            ItemIconView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ItemIconViewIds.secondIcon;
            ItemIconView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // even when both icons were found.
            return new ItemIconsBinding((LinearLayout) rootView, firstIcon, secondIcon);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemIconsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // When attachToParent is true, the root is added as the last child of parent, which must
        // then be non-null.
        View root = inflater.inflate(ItemIconLayoutIds.itemIcons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
