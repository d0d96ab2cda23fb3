/*
 * Binds a layout whose root is a StateFlipViewGroup holding a RecyclerView, a FrameLayout, two
 * dividers and a ProgressBar. inflate builds the tree and calls bind. bind checks the five
 * children in order and throws a NullPointerException naming the first absent id. Otherwise it
 * stores the root both as the private root and as the public stateFlipper.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for a state flip container with a recycler view.
 * Holds references to the root flipper and its child views.
 */
public final class StateFlipRecyclerBinding implements ViewBinding {

    @NonNull
    private final StateFlipViewGroup rootView;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FrameLayout frame;
    @NonNull public final View dividerTop;
    @NonNull public final View dividerBottom;
    @NonNull public final ProgressBar progressBar;
    /**
     * Set by bind to the root itself rather than found by id, because findChildViewById searches
     * only below the root.
     */
    @NonNull public final StateFlipViewGroup stateFlipper;

    private StateFlipRecyclerBinding(@NonNull StateFlipViewGroup rootView,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull FrameLayout frame,
                                     @NonNull View dividerTop,
                                     @NonNull View dividerBottom,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull StateFlipViewGroup stateFlipper) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.frame = frame;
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
    public static StateFlipRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root manually; if attachToParent is true
        // and the parent is null, addView throws before bind runs.
        View root = inflater.inflate(LayoutIds.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateFlipRecyclerBinding bind(@NonNull View view) {
        // Unlike StateFlipListBinding, the RecyclerView here comes from an IdResources id, and the
        // ButtonIds id that StateFlipListBinding uses for its list is expected on a FrameLayout
        // instead.
        int id = IdResources.i;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = ButtonIds.g;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout == null) {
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
        // The root is cast twice to the same type, so both references point to one view. A root of
        // a non-matching type throws ClassCastException only after every lookup has succeeded.
        return new StateFlipRecyclerBinding((StateFlipViewGroup) view,
            recycler, frameLayout, dTop, dBottom, prog, (StateFlipViewGroup) view);
    }

    /**
     * Returns the exception for the caller to throw; the message ends with the resource name from
     * getResourceName.
     */
    @NonNull
    private static NullPointerException missing(String name) {
            return new NullPointerException("Missing required view with ID: " + name);
        }
}
