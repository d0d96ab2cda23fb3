/*
 * Binds a list layout whose root is a StateFlipViewGroup, checking that four child views exist
 * before returning a holder for them. inflate creates the tree from a layout resource and passes
 * it to bind. bind looks each id up in order and throws a NullPointerException naming the first
 * one absent. On success it stores the root twice: as the private root and as the public
 * stateFlipper.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import app.events.ButtonIds;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;

/**
 * Binding for a list state flip container.
 * Holds references to the root flipper and its child views.
 */
public final class StateFlipListBinding implements ViewBinding {

    @NonNull
    private final StateFlipViewGroup rootView;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View dividerTop;
    @NonNull public final View dividerBottom;
    @NonNull public final ProgressBar progressBar;
    /**
     * Not looked up by id: bind sets it to the same object as the root, so stateFlipper and
     * getRoot() always give one view.
     */
    @NonNull public final StateFlipViewGroup stateFlipper;

    private StateFlipListBinding(@NonNull StateFlipViewGroup rootView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull View dividerTop,
                                 @NonNull View dividerBottom,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull StateFlipViewGroup stateFlipper) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.progressBar = progressBar;
        this.stateFlipper = stateFlipper;
    }

    @NonNull
    @Override
    public StateFlipViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static StateFlipListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Here parent only supplies LayoutParams, and an attachToParent of true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(LayoutIds.l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateFlipListBinding bind(@NonNull View view) {
        // Here the id from ButtonIds must resolve to a RecyclerView; a view of another class under
        // it makes the assignment throw ClassCastException.
        int id = ButtonIds.g;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) {
            throw missing(view.getResources().getResourceName(id));
        }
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
        // The root and stateFlipper arguments are the same view, cast once each. A root that is
        // not a StateFlipViewGroup fails here with ClassCastException, after all four lookups have
        // passed.
        return new StateFlipListBinding((StateFlipViewGroup) view,
            recycler, dTop, dBottom, prog, (StateFlipViewGroup) view);
    }

    @NonNull
    private static NullPointerException missing(String name) {
            return new NullPointerException("Missing required view with ID: " + name);
        }
}
