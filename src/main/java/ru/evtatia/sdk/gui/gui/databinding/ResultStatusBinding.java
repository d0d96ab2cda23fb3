/*
 * Binds the result-status layout to typed fields: a LinearLayout root holding a TextSwitcher
 * title, a ProgressBar and a ResultAnimationView. inflate builds the view from
 * LayoutIds.resultStatus and hands it to bind. bind looks up each child by its GuiLibResources id,
 * then either returns a binding with all three or throws, naming the first id it could not find.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.GuiLibResources;
import ru.evtatia.sdk.gui.gui.LayoutIds;
import ru.evtatia.sdk.gui.view.ResultAnimationView;

public final class ResultStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextSwitcher title;

    @NonNull
    public final ProgressBar inProgressAnimation;

    @NonNull
    public final ResultAnimationView resultAnimation;

    private ResultStatusBinding(
            @NonNull LinearLayout rootView, @NonNull TextSwitcher title,
            @NonNull ProgressBar inProgressAnimation, @NonNull ResultAnimationView resultAnimation) {
        this.rootView = rootView;
        this.title = title;
        this.inProgressAnimation = inProgressAnimation;
        this.resultAnimation = resultAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards. If attachToParent is true,
        // parent must be non-null despite @Nullable, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.resultStatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ResultStatusBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the lookup
        // that failed, which the exception message names.
        int id;
        // Checks run in field order. For example, if title is found but inProgressAnimation is
        // not, id is GuiLibResources.inProgressAnimation when the block is left.
        missingId: {
            id = GuiLibResources.title;
            TextSwitcher title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) { break missingId; }

            id = GuiLibResources.inProgressAnimation;
            ProgressBar inProgressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (inProgressAnimation == null) { break missingId; }

            id = GuiLibResources.resultAnimation;
            ResultAnimationView resultAnimation = ViewBindings.findChildViewById(rootView, id);
            if (resultAnimation == null) { break missingId; }

            // The cast assumes the root is a LinearLayout. Any other root type fails here with
            // ClassCastException instead of the missing-view message.
            return new ResultStatusBinding((LinearLayout) rootView, title, inProgressAnimation,
                    resultAnimation);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, and it throws if the resources do not know that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
