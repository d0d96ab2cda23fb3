/*
 * Hosts the search screen, a single child container that shows either a start fragment or a
 * results fragment for the current query. The query lives in a field. setQuery swaps or updates
 * the child only while the fragment is attached, and onActivityCreated picks the first child from
 * whatever query was set, so a query given earlier still takes effect. An optional external
 * EditText is kept in step with the query by setSearchInput and setQuerySilently, and is cleared
 * when the view is destroyed.
 */
package ru.quasano.money.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.you.money.R;

import kotlin.Unit;

import analytics.ActivityResultLauncherProvider;

import ru.quasano.money.core.utils.extensions.CoreFragmentExtensions;

public final class SearchFragment extends Fragment implements ActivityResultLauncherProvider {

    @NonNull
    public static final String TAG = "ru.quasano.money.search.SearchFragment";

    /**
     * Starts empty, so the first content shown is StartSearchFragment until a longer query
     * arrives.
     */
    @NonNull
    private String query = "";

    @Nullable
    private EditText searchEditText;

    @NonNull
    private static Fragment createContentFragment(@Nullable String query) {
        return isQueryLongEnough(query)
                ? SearchResultsFragment.newInstance(query)
                : new StartSearchFragment();
    }

    /**
     * Results need at least three characters: null or "ab" gives false, "abc" gives true.
     */
    private static boolean isQueryLongEnough(@Nullable String query) {
        return query != null && query.length() > 2;
    }

    /**
     * Returns Unit.INSTANCE because executeChildTransaction takes a Kotlin function whose result
     * type is Unit.
     */
    private static Unit replaceContainerFragment(Fragment fragment, FragmentTransaction it) {
        it.replace(R.id.search_fragment_container, fragment);
        return Unit.INSTANCE;
    }

    private void showFragment(@NonNull final Fragment fragment) {
        CoreFragmentExtensions.executeChildTransaction(this, it -> replaceContainerFragment(fragment, it));
    }

    /**
     * Skips setText when the text already matches, so the user's caret is not moved; after a real
     * change the caret is placed at the end.
     */
    private void syncEditText() {
        //noinspection ConstantConditions
        if (searchEditText != null && !TextUtils.equals(searchEditText.getText(), query)) {
            searchEditText.setText(query);
            searchEditText.setSelection(searchEditText.length());
        }
    }

    private void showContentForQuery() {
        Fragment fragment = createContentFragment(query);
        showFragment(fragment);
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "Search";
    }

    /**
     * Stores the query even when detached; in that case onActivityCreated later shows content
     * matching the stored value.
     */
    public void setQuery(@NonNull final String query) {
        this.query = query;
        if (!isAdded()) {
            return;
        }
        final Fragment currentFragment = CoreFragmentExtensions.findFragmentById(this, R.id.search_fragment_container);
        // With no child yet, the content is chosen the same way as on first creation.
        if (currentFragment == null) {
            showContentForQuery();
            return;
        }
        final Class<? extends Fragment> fragmentClass = currentFragment.getClass();
        // On the start screen a short query needs no change; only a long enough one replaces it
        // with results.
        if (fragmentClass == StartSearchFragment.class) {
            if (isQueryLongEnough(query)) {
                Fragment fragment = SearchResultsFragment.newInstance(query);
                showFragment(fragment);
            }
            return;
        }
        if (fragmentClass == SearchResultsFragment.class) {
            // An existing results fragment is reused by calling search rather than being replaced,
            // while a query shortened below three characters returns to the start screen.
            if (isQueryLongEnough(query)) {
                final SearchResultsFragment fragment = (SearchResultsFragment) currentFragment;
                fragment.search(query);
            } else {
                Fragment fragment = new StartSearchFragment();
                showFragment(fragment);
            }
            return;
        }
        // Only the two known child classes are allowed in the container; any other class throws.
        throw new UnsupportedOperationException("unknown fragment: " + fragmentClass);
    }

    public void setSearchInput(@Nullable final EditText input) {
        this.searchEditText = input;
        syncEditText();
    }

    /**
     * Unlike setQuery, changes only the field and the EditText and leaves the child fragment
     * untouched.
     */
    void setQuerySilently(@NonNull String query) {
        this.query = query;
        syncEditText();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentForQuery();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to whichever child currently fills the container.
        CoreFragmentExtensions.findFragmentById(this, R.id.search_fragment_container)
                .onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The external EditText outlives this view, so its text is cleared when the view goes
        // away.
        if (this.searchEditText != null) {
            this.searchEditText.setText("");
        }
    }
}
