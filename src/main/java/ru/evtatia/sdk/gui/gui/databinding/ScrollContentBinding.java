/*
 * Binds the scroll-content layout, whose root is itself the ContentScrollView, to typed fields.
 * inflate builds the view from LayoutIds.scrollContent and passes it to bind. bind needs only one
 * child lookup, for the LinearLayout, and exposes the root twice, as getRoot() and as scrollView.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.GuiLibResources;
import ru.evtatia.sdk.gui.gui.LayoutIds;
import ru.evtatia.sdk.gui.widget.ContentScrollView;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    private final ContentScrollView rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ContentScrollView scrollView;

    private ScrollContentBinding(
            @NonNull ContentScrollView rootView, @NonNull LinearLayout layout,
            @NonNull ContentScrollView scrollView) {
        this.rootView = rootView;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ContentScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(LayoutIds.scrollContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception after a break can name it. Here only
        // GuiLibResources.layout can be missing.
        int id;
        missingId: {
            id = GuiLibResources.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) { break missingId; }

            // The scroll view is not looked up: the root is cast directly, so a root of another
            // type throws ClassCastException instead of reaching the missing-view message.
            ContentScrollView scrollView = (ContentScrollView) rootView;

            // The same object fills both rootView and scrollView, so getRoot() and scrollView
            // return the same view.
            return new ScrollContentBinding(scrollView, layout, scrollView);
        }
        // Reached only when the layout child is missing; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
