/*
 * Full-screen dialog that lists a SelectionInstrument's items as radio rows and reports the chosen
 * item's index to an OnItemSelectedListener. newInstance packs the instrument into the arguments;
 * onCreateView reads it back, stores its items, then runs bindHeader and setupList. For more than
 * six items with a default index, the default item leaves the list and becomes a clickable header
 * row, so tapped positions are shifted back through adjustIndex. Scrolling drives
 * updateHeaderState, which raises or lowers a header shadow via setExpanded.
 */
package ru.quasano.money.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import showcase2.KeyValueRowView;

import io.you.money.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.grouped.adapter.IconListAdapter;

import ru.quasano.money.payments.model.SelectionInstrument;
import ru.quasano.money.payments.model.SelectionItem;
import ru.quasano.money.widget.ScreenHeaderView;
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers;
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers;

import ui.items.RadioDetailItem;

import app.util3.SpacingItemDecoration;

public final class SelectionDialog extends DialogFragment {

    /**
     * Optional; without it a list tap still dismisses the dialog but reports nothing, and a header
     * tap neither reports nor dismisses.
     */
    @Nullable
    private OnItemSelectedListener listener;

    private RecyclerView recyclerView;
    private ScreenHeaderView headerView;
    private ViewGroup headerContainer;
    private View shadowContainer;
    /**
     * Created only by addSelectionView inside bindHeader, so it stays null when the plain screen
     * header is used instead.
     */
    @Nullable
    private KeyValueRowView selectionView;

    private SelectionInstrument instrument;

    /**
     * Whether the header shadow is currently raised; starts false and changes only in setExpanded.
     */
    private boolean expanded;
    private List<SelectionItem> items;

    static void refreshHeader(SelectionDialog dialog) {
        dialog.updateHeaderState();
    }

    /**
     * Collapses when row 0 is completely visible and expands otherwise, including when no row is
     * fully visible and NO_POSITION comes back; checking expanded first avoids restarting the
     * animation on every scroll.
     */
    private void updateHeaderState() {
        Objects.requireNonNull(recyclerView.getLayoutManager());
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        if (firstVisiblePosition == 0 && expanded) {
            setExpanded(false);
        } else if (firstVisiblePosition != 0 && !expanded) {
            setExpanded(true);
        }
    }

    @NonNull
    public static SelectionDialog newInstance(@NonNull final SelectionInstrument instrument) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("ru.quasano.money.extra.INSTRUMENT", instrument);

        final SelectionDialog dialog = new SelectionDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    private KeyValueRowView addSelectionView() {
        KeyValueRowView selectionView = new KeyValueRowView(requireActivity());
        headerContainer.addView(selectionView);
        return selectionView;
    }

    /*
     * Define original position
     */
    private int adjustIndex(int index, int defaultItemIndex) {
        // Example: with the default item removed from position 2, list positions 0 and 1 stay as
        // they are while 2 becomes 3 and 4 becomes 5; -1 means nothing was removed.
        return defaultItemIndex != -1 && index >= defaultItemIndex ? index + 1 : index;
    }

    /**
     * A default index hides the screen header and adds a selection row; with no default index, an
     * empty default title adds a selection row with the screen title, otherwise the screen header
     * shows the screen title.
     */
    private void bindHeader() {
        final Integer defaultItemIndex = instrument.getDefaultItemIndex();
        final String defaultItemTitle = instrument.getTitleForDefaultItem();

        @SuppressWarnings("TooBroadScope")
        final String defaultItemName;
        if (defaultItemIndex == null) {
            defaultItemName = null;
        } else {
            headerView.setVisibility(View.GONE);

            // The default item's name is shown only for long lists, matching setupList, which
            // removes that item from the list only in that case.
            if (isLongList()) {
                defaultItemName = items.get(defaultItemIndex).getName();
            } else {
                defaultItemName = null;
            }
            selectionView = addSelectionView();
            selectionView.bind(
                    TextUtils.isEmpty(defaultItemTitle) ? instrument.getScreenTitle() : defaultItemTitle,
                    defaultItemName);
            if (isLongList()) {
                // The whole header becomes clickable only for long lists and reports
                // defaultItemIndex unchanged, since it already refers to the instrument's item
                // list.
                headerContainer.setOnClickListener(
                        view -> onDefaultItemClicked(defaultItemIndex, view));
            }
        }

        if (defaultItemIndex == null && TextUtils.isEmpty(defaultItemTitle)) {
            selectionView = addSelectionView();
            selectionView.bind(instrument.getScreenTitle(), null);
        } else if (defaultItemIndex == null) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setTitle(instrument.getScreenTitle());
        }
    }

    private int getItemCount() {
        return items.size();
    }

    private boolean isLongList() {
        // Seven or more items count as long; six or fewer never lift the default item out of the
        // list.
        return getItemCount() > 6;
    }

    private void onCloseClicked(final View view) {
        dismiss();
    }

    private void onDefaultItemClicked(Integer defaultItemIndex, View view) {
        if (listener != null) {
            listener.onItemSelected(defaultItemIndex);
            dismiss();
        }
    }

    /**
     * defaultItemIndex is the index setupList removed, or -1, and index is the tapped list
     * position; the dialog is dismissed whether or not a listener is set.
     */
    private Unit onItemClicked(int defaultItemIndex, Integer index) {
        if (listener != null) {
            listener.onItemSelected(adjustIndex(index, defaultItemIndex));
        }
        if (selectionView != null) {
            selectionView.setChecked(false);
        }
        dismiss();
        return Unit.INSTANCE;
    }

    public void setListener(@Nullable final OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE); // set theme like @android:style/Theme.NoTitleBar
            window.setWindowAnimations(R.style.BottomInOutWindowAnimation);
            // Only the decor view itself is excluded from accessibility; its children stay
            // reachable because the flag is NO rather than NO_HIDE_DESCENDANTS.
            window.getDecorView().setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_selection, container, false);
        recyclerView = ViewCompat.requireViewById(view, R.id.selection_list);
        headerView = ViewCompat.requireViewById(view, R.id.screen_header);
        headerContainer = ViewCompat.requireViewById(view, R.id.header_container);
        shadowContainer = ViewCompat.requireViewById(view, R.id.shadow_container);
        Toolbar toolbar = ViewCompat.requireViewById(ViewCompat.requireViewById(view, R.id.selection_toolbar),
                R.id.toolbar);
        toolbar.setNavigationIcon(
                getTintedDrawable(requireContext(), R.drawable.ic_close_m, R.attr.colorTint));
        toolbar.setNavigationOnClickListener(this::onCloseClicked);

        final Bundle arguments = getArguments();
        // Missing arguments or a missing instrument both end in an IllegalStateException, so the
        // dialog has to be built through newInstance.
        instrument = arguments == null ? null : arguments.getParcelable("ru.quasano.money.extra.INSTRUMENT");
        if (instrument == null) {
            throw new IllegalStateException("No instrument found. Use SelectionDialog.create()");
        }

        // items must be set before bindHeader and setupList, because both rely on getItemCount and
        // isLongList.
        items = instrument.getItems();

        bindHeader();
        setupList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Stretches the window over the whole screen on a transparent background, so only the
        // inflated layout's own views are visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationContentDescription(
                getString(R.string.action_bar_content_description_back));
    }

    private void setupList() {
        // An empty item list leaves the RecyclerView without adapter, scroll listener or
        // decoration.
        final int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }

        final List<RadioDetailItem> list = new ArrayList<>(itemCount);
        final int defaultIndex;
        {
            int index = -1;
            // Example: with 8 items and default index 2, row 2 is skipped, the list gets 7 rows
            // and defaultIndex becomes 2; with 5 items nothing is skipped and it stays -1.
            for (int i = 0; i < itemCount; i++) {
                Integer defaultItemIndex = instrument.getDefaultItemIndex();
                if (Integer.valueOf(i).equals(defaultItemIndex) && isLongList()) {
                    index = i;
                    continue;
                }
                list.add(new RadioDetailItem(items.get(i).getName()));
            }
            defaultIndex = index;
        }

        final ListAdapter<RadioDetailItem, IconListAdapter.IconBaseViewHolder> adapter = new IconListAdapter(
                position -> onItemClicked(defaultIndex, position));

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SelectionDialog.refreshHeader(SelectionDialog.this);
            }
        });
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext(), getResources()
                .getDimensionPixelSize(R.dimen.ym_spaceM), 0));
        adapter.submitList(list);
    }

    private void setExpanded(boolean expanded) {
        // Animates the shadow container's z to 12 when expanded and back to 0 when collapsed, over
        // 100 ms.
        shadowContainer.animate()
                .setDuration(100L)
                .z(expanded ? 12f : 0f);

        this.expanded = expanded;

        // For long lists the selection row's divider is shown exactly while the shadow is lowered.
        if (selectionView != null && isLongList()) {
            selectionView.setDividerVisible(!expanded);
        }
    }

    @Nullable
    private static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int id,
                                             @AttrRes int tintColorResId) {
        // Resolves the tint from the theme attribute, then tints the loaded drawable; returns null
        // when the drawable cannot be loaded.
        int tintColor = ContextHelpers.e(context, tintColorResId);
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        return drawable != null ? DrawableHelpers.a(drawable, tintColor) : null;
    }

    /**
     * The index is a position in the instrument's item list, already corrected by adjustIndex for
     * list taps.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
