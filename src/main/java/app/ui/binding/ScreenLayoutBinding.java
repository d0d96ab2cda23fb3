/*
 * View binding for a layout whose root is a CoordinatorLayout holding a primary button, a text
 * input and a large top bar. bind looks up the three children by id in order and fails on the
 * first one missing; inflate and inflateWithParent inflate the layout and then go through bind, so
 * every binding holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garterel.di.LayoutIds;
import garterel.di.ResourceIds;

import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class ScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final TextInputView inputField;

    @NonNull
    public final TopBarLarge topBar;

    private ScreenLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull PrimaryButtonView primaryButton, @NonNull TextInputView inputField, @NonNull TopBarLarge topBar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.inputField = inputField;
        this.topBar = topBar;
    }

    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View view) {
        // holds the id of the view looked up last, reported when it is missing
        int viewId = ResourceIds.primaryButton;
        // Lookups run button, then input, then top bar; a missing view leaves viewId at its own
        // id, so a missing top bar, for example, reports ResourceIds.topBar's resource name.
        PrimaryButtonView primaryButton = (PrimaryButtonView)ViewBindings.findChildViewById(view, viewId);
        if (primaryButton != null) {
            viewId = ResourceIds.inputField;
            TextInputView inputField = (TextInputView)ViewBindings.findChildViewById(view, viewId);
            if (inputField != null) {
                viewId = ResourceIds.topBar;
                TopBarLarge topBar = (TopBarLarge)ViewBindings.findChildViewById(view, viewId);
                if (topBar != null) {
                    // The root is cast to CoordinatorLayout, so binding a view of another type
                    // throws ClassCastException.
                    return new ScreenLayoutBinding((CoordinatorLayout)view, primaryButton, inputField, topBar);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ScreenLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent still supplies layout params, then added
        // by hand only when asked; attachToParent true therefore needs a non-null parent.
        View inflatedView = inflater.inflate(LayoutIds.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
