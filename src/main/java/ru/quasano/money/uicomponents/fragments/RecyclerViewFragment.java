/*
 * Base fragment for a paged list screen. The adapter is created once in onCreate and outlives the
 * fragment's views, while onCreateView wires a fresh EndlessRecyclerView to it each time the view
 * is built. An adapter data observer, registered in onViewCreated, switches between the list and
 * the empty view. onDestroyView unregisters that observer and drops the view references.
 * Subclasses supply the adapter and the empty text, and can turn on paging by overriding
 * hasNextPage and onLoadMore.
 */
package ru.quasano.money.uicomponents.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.quasano.money.core.view.EndlessRecyclerView;

import app.events.ButtonIds;
import app.events.LayoutResources;

import ui.adapter.BaseRecyclerAdapter;

public abstract class RecyclerViewFragment extends Fragment implements EndlessRecyclerView.Pager {
    /**
     * Kept for the fragment's whole life, so the same instance can be registered and unregistered
     * across repeated view creations.
     */
    private final EmptyStateObserver emptyStateObserver = new EmptyStateObserver();
    private EndlessRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private View emptyView;

    /**
     * Called once per fragment instance from onCreate, and the result is reused for every view the
     * fragment builds.
     */
    @NonNull
    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * Null until onCreate has run.
     */
    @NonNull
    protected final BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    @StringRes
    protected abstract int getEmptyTextRes();

    @Nullable
    public View getEmptyView() {
        return emptyView;
    }

    @LayoutRes
    protected int getLayoutId() {
        return LayoutResources.recyclerLayout;
    }

    @NonNull
    protected final EndlessRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Paging stays off unless a subclass overrides this together with onLoadMore.
     */
    @Override
    public boolean hasNextPage() {
        return false;
    }

    /**
     * Reads recyclerView and emptyView, so it must run only while the view exists. Through the
     * observer, that is between onViewCreated and onDestroyView. An item count of 0 shows the
     * empty view, and any other count shows the list.
     */
    protected void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createAdapter();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as Fragment requires. The layout must hold an
        // EndlessRecyclerView with id android.R.id.list and a view with id android.R.id.empty.
        View view = inflater.inflate(getLayoutId(), container, false);
        recyclerView = view.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setProgressView(LayoutResources.progressLayout);
        recyclerView.setThreshold(3);
        recyclerView.setAdapter(adapter);
        recyclerView.setPager(this);

        emptyView = view.findViewById(android.R.id.empty);
        int emptyTextRes = getEmptyTextRes();
        // A value of 0 or below leaves whatever text the layout defines, and the emptyText view is
        // then not looked up.
        if (emptyTextRes > 0) {
            TextView emptyTextView = view.findViewById(ButtonIds.emptyText);
            emptyTextView.setText(emptyTextRes);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is unregistered before the views are nulled, so it can no longer touch
        // them. setAdapter(null) detaches the long-lived adapter from the discarded list.
        adapter.unregisterAdapterDataObserver(emptyStateObserver);
        recyclerView.setAdapter(null);
        recyclerView = null;
        emptyView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismiss runs on the adapter before the observer is attached, so any change notice it
        // triggers does not reach updateEmptyState.
        adapter.dismiss();
        adapter.registerAdapterDataObserver(emptyStateObserver);
    }

    /**
     * Only onChanged is overridden, so the empty state follows full data-set change notices, and
     * item range notices leave visibility as it was.
     */
    private final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            updateEmptyState();
        }
    }
}
