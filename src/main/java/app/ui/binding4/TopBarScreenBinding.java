/*
 * Binds a ConstraintLayout screen made of a top bar, a StateFlipViewGroup, two dividers, a
 * ProgressBar and an included layout that gets its own ListButtonBinding. inflate builds the tree
 * and hands it to bind. bind finds each child in order and throws a NullPointerException naming
 * the first absent id. It binds the included view through ListButtonBinding.bind as soon as that
 * view is found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import app.events.ButtonIds;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

/**
 * Binding for the top bar screen.
 * Holds references to the bar views and the included list button layout.
 */
public final class TopBarScreenBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a view, so the included layout's children are reached through
     * that binding's fields.
     */
    @NonNull public final ListButtonBinding includedLayout;
    @NonNull public final View dividerTop;
    @NonNull public final View dividerBottom;
    @NonNull public final ProgressBar progressBar;
    /**
     * Here the StateFlipViewGroup is a child found by id, not the root as in the two StateFlip
     * bindings.
     */
    @NonNull public final StateFlipViewGroup stateFlipper;
    @NonNull public final TopBarDefault topBar;

    private TopBarScreenBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ListButtonBinding includedLayout,
                                @NonNull View dividerTop,
                                @NonNull View dividerBottom,
                                @NonNull ProgressBar progressBar,
                                @NonNull StateFlipViewGroup stateFlipper,
                                @NonNull TopBarDefault topBar) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.progressBar = progressBar;
        this.stateFlipper = stateFlipper;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarScreenBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Parent only supplies LayoutParams during inflation; an attachToParent of true requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(LayoutIds.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarScreenBinding bind(@NonNull View view) {
        int id = ButtonIds.g;
        // The included layout's root carries this id and is found first, so its own binding is
        // built before the later lookups run.
        View included = ViewBindings.findChildViewById(view, id);
        if (included == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        // Any exception raised by ListButtonBinding.bind stops this bind here, before the
        // dividers, progress bar, flipper and top bar are checked.
        ListButtonBinding includedBinding = ListButtonBinding.bind(included);
        id = ButtonIds.l;
        View dTop = ViewBindings.findChildViewById(view, id);
        if (dTop == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.K;
        View dBottom = ViewBindings.findChildViewById(view, id);
        if (dBottom == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = ButtonIds.B;
        ProgressBar prog = ViewBindings.findChildViewById(view, id);
        if (prog == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.u0;
        StateFlipViewGroup flip = ViewBindings.findChildViewById(view, id);
        if (flip == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.C0;
        TopBarDefault bar = ViewBindings.findChildViewById(view, id);
        if (bar == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        // The root cast happens last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after all lookups and the nested bind have succeeded.
        return new TopBarScreenBinding((ConstraintLayout) view,
            includedBinding, dTop, dBottom, prog, flip, bar);
    }

    @NonNull
    private static NullPointerException missing(String name) {
            return new NullPointerException("Missing required view with ID: " + name);
        }
}
