/*
 * Toolbar that paints its action menu items, image buttons, overflow icon and navigation icon in
 * one color. The color comes from the toolbarWithTint styled attributes, with white as the
 * default, and is kept in actionsColor so that views added later get it too. A hierarchy listener
 * calls setActionsColor again whenever a child joins the toolbar or its ActionMenuView.
 * setActionsColor walks the children through tintChildren and then retints the overflow icon.
 */
package ru.quasano.sdk.fines.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.checkout.LinkSpanHelper;

import common.ToolbarWithTintAttrs;
import app.common2.StyleIds2;
import common.ToolbarWithTintStyleable;

/**
 * Custom Toolbar to set color to actions
 */

public final class ToolbarWithTint extends Toolbar {

    /**
     * Read by the hierarchy listener, setActionsColor and setNavigationIcon, and replaced by the
     * attribute value in readAttributes.
     */
    int actionsColor = Color.WHITE;

    public ToolbarWithTint(Context context) {
        this(context, null);
    }

    public ToolbarWithTint(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    private void readAttributes(@Nullable AttributeSet attrs) {
        // The color is looked up first in the XML attributes and then in the theme's
        // toolbarWithTintStyle, with no default style resource (0).
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, ToolbarWithTintStyleable.toolbarWithTintAttrs,
                ToolbarWithTintAttrs.toolbarWithTintStyle, 0);
        try {
            actionsColor = ta.getColor(ToolbarWithTintStyleable.toolbarWithTintActionsColor, Color.WHITE);
        } finally {
            // The TypedArray is recycled in finally so it is released even if getColor throws.
            ta.recycle();
        }

        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ActionMenuView) {
                    ((ActionMenuView) child).setOnHierarchyChangeListener(this);
                }
                // Each addition retints every current child with the stored color, not only the
                // new one.
                setActionsColor(actionsColor);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // ignore
            }
        });
    }

    /**
     * Recurses only into ActionMenuView, and other view groups are left untouched. Menu items get
     * their text appearance before the color, because setTextAppearance applies the style's own
     * text color, which would otherwise replace the tint.
     */
    private void tintChildren(View child, int color) {
        if (child instanceof ActionMenuView) {
            for (int i = 0; i < ((ActionMenuView) child).getChildCount(); ++i) {
                View innerChild = ((ActionMenuView) child).getChildAt(i);
                tintChildren(innerChild, color);
            }
        } else if (child instanceof ActionMenuItemView) {
            ((ActionMenuItemView) child).setTextAppearance(getContext(), StyleIds2.actionMenuTextAppearance);
            ((ActionMenuItemView) child).setTextColor(color);

            LinkSpanHelper.tintCompoundDrawables(((ActionMenuItemView) child), color);
        } else if (child instanceof ImageButton) {
            final Drawable tinted = LinkSpanHelper.tintDrawable(((ImageButton) child).getDrawable(), color);
            ((ImageButton) child).setImageDrawable(tinted);
        }
    }

    /**
     * The color is stored first so that later child additions and navigation icons use it. Current
     * children and the overflow icon are then retinted.
     */
    public void setActionsColor(int actionsColor) {
        this.actionsColor = actionsColor;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            tintChildren(child, actionsColor);

        }
        final Drawable overflowIcon = getOverflowIcon();
        final Drawable tintedOverFlowIcon = LinkSpanHelper.tintDrawable(overflowIcon, actionsColor);
        setOverflowIcon(tintedOverFlowIcon);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // Uses the color current at call time. A later setActionsColor reaches this icon again
        // only through the ImageButton branch of tintChildren, when the button is a direct child.
        final Drawable tinted = LinkSpanHelper.tintDrawable(icon, actionsColor);
        super.setNavigationIcon(tinted);
    }
}
