/*
 * Binds a CoordinatorLayout screen to four required children: two FrameLayouts, a RefreshLayout
 * and a TopBarDefault, each found by ID. Both inflate overloads build the view from
 * LayoutIds.refreshScreen and pass it to bind, which checks every child and either returns a fully
 * populated binding or throws NullPointerException naming the first missing view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class RefreshScreenBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final FrameLayout topFrame;

    private RefreshScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bottomFrame,
            @NonNull RefreshLayout refreshLayout,
            @NonNull TopBarDefault topBar,
            @NonNull FrameLayout topFrame) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.topFrame = topFrame;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: bottomFrame, topFrame, refreshLayout, then topBar. Each
        // one runs only if the previous one succeeded.
        id = IdResources.bottomFrame;
        FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
        if (bottomFrame != null) {
            id = IdResources.topFrame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame != null) {
                id = IdResources.refreshLayout;
                RefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                if (refresh != null) {
                    id = IdResources.topBar;
                    TopBarDefault topBarDefault = ViewBindings.findChildViewById(rootView, id);
                    if (topBarDefault != null) {
                        // Constructor order differs from lookup order, with topFrame passed last.
                        // The two FrameLayout arguments share a type, so swapping them would still
                        // compile and bind the wrong frames.
                        return new RefreshScreenBinding((CoordinatorLayout) rootView, bottomFrame, refresh, topBarDefault, topFrame);
                    }
                }
            }
        }
        // id is the ID of the lookup that failed. For example, if both frames are found but
        // refreshLayout is not, id is IdResources.refreshLayout and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RefreshScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent layout params to apply to the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and any attaching happens by hand below; attachToParent true
        // with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.refreshScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
