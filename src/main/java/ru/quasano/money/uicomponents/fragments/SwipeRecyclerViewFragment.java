/*
 * Adds pull-to-refresh to the list fragment. Once the activity is created, it finds the
 * SwipeRefreshLayout and makes a pull call dismiss(). The spinner is hidden on the next full
 * change notice from the adapter, and subclasses show it with showRefreshing while they reload.
 */
package ru.quasano.money.uicomponents.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import app.events.LayoutResources;

import app.util3.Dismissible;

public abstract class SwipeRecyclerViewFragment extends RecyclerViewFragment implements Dismissible {
    private final RefreshStopObserver refreshObserver = new RefreshStopObserver();
    private @Nullable
    SwipeRefreshLayout refreshLayout;


    @Override
    @LayoutRes
    protected int getLayoutId() {
        return LayoutResources.swipeRecyclerLayout;
    }

    /**
     * 0 means the root view itself is the SwipeRefreshLayout, and any other id is looked up inside
     * the root.
     */
    @IdRes
    protected int getRefreshLayoutId() {
        return 0;
    }

    protected final void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    protected final void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the spinner and clears any running animation, and does nothing before the layout has
     * been found.
     */
    @Override
    public void cancel() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int refreshLayoutId = getRefreshLayoutId();
        View rootView = getView();
        SwipeRefreshLayout refreshLayout;
        // A missing root or a missing view for the id both end in requireNonNull throwing, so the
        // layout must be present.
        if (rootView != null && refreshLayoutId != 0) {
            refreshLayout = rootView.findViewById(refreshLayoutId);
        } else {
            refreshLayout = (SwipeRefreshLayout) rootView;
        }
        Objects.requireNonNull(refreshLayout).setOnRefreshListener(this::dismiss);
        this.refreshLayout = refreshLayout;
        // Registered after onViewCreated has added the empty-state observer. onDestroyView removes
        // it again, so each view creation adds it exactly once.
        getAdapter().registerAdapterDataObserver(refreshObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getAdapter().unregisterAdapterDataObserver(refreshObserver);
    }

    private final class RefreshStopObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            hideRefreshing();
        }
    }
}
