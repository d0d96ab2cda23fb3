/*
 * Holds typed references to the views of the cashback programs layout so callers reach them
 * without repeated lookups. inflate creates the layout from LayoutIds.cashbackPrograms and hands
 * the new view to bind, which looks up seven required children by ID in a fixed order. bind either
 * builds the binding or throws a NullPointerException naming the first ID it could not find; all
 * fields are final and set once in the private constructor.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import ids.LayoutIds;
import ids.ViewIds;

import ru.quasano.money.cashback.widget.CashbackProgramsCarouselView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView;
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemImageRoundTagView;

public final class CashbackProgramsBinding implements ViewBinding {

    /**
     * The layout's top view; bind casts the view it receives to LinearLayout, so getRoot returns
     * the same object that was passed to bind.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final CashbackProgramsCarouselView carousel;
    @NonNull public final LinearLayout content;
    @NonNull public final EmptyStateView emptyState;
    @NonNull public final HeadlinePrimaryLargeView headline;
    @NonNull public final LinearLayout footer;
    @NonNull public final ItemImageRoundTagView tagView;
    @NonNull public final StateFlipViewGroup stateFlip;

    private CashbackProgramsBinding(@NonNull LinearLayout root,
                                    @NonNull CashbackProgramsCarouselView carousel,
                                    @NonNull LinearLayout content,
                                    @NonNull EmptyStateView emptyState,
                                    @NonNull HeadlinePrimaryLargeView headline,
                                    @NonNull LinearLayout footer,
                                    @NonNull ItemImageRoundTagView tagView,
                                    @NonNull StateFlipViewGroup stateFlip) {
        this.root = root;
        this.carousel = carousel;
        this.content = content;
        this.emptyState = emptyState;
        this.headline = headline;
        this.footer = footer;
        this.tagView = tagView;
        this.stateFlip = stateFlip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CashbackProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed to false lets parent supply layout parameters without adding
        // the view; the add is then done by hand, so attachToParent true with a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(LayoutIds.cashbackPrograms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashbackProgramsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures: any lookup that returns null breaks
        // out past the return, reaching the exception code with id still holding the ID that
        // failed.
        missingId: {
            // id is set before each lookup so the error path can name it; if carousel is found but
            // ViewIds.content is absent, checking stops at the second step and the message reports
            // the content ID.
            id = ViewIds.carousel;
            CashbackProgramsCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }
            id = ViewIds.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ButtonIds.emptyView;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = ViewIds.largeHeadline;
            HeadlinePrimaryLargeView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = ButtonIds.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = ViewIds.tagItem;
            ItemImageRoundTagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = ViewIds.stateFlipper;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new CashbackProgramsBinding((LinearLayout) rootView,
                    carousel,
                    content,
                    emptyState,
                    headline,
                    footer,
                    tagView,
                    stateFlip);
        }
        // getResourceName turns the numeric ID into its resource name for the message; lookups
        // after the failing one never run, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
