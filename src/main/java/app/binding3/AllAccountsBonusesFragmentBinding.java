/*
 * Binds the bonuses fragment layout: a LinearLayout root holding a large detail item and a shimmer
 * progress view. inflate creates the tree and passes it to bind, which finds each child in a fixed
 * order and throws on the first one absent. The rootLayout field and getRoot() return the same
 * LinearLayout object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView;

public final class AllAccountsBonusesFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ItemDetailLargeView bonusesItem;

    @NonNull
    public final ShimmerLayout bonusesProgress;

    @NonNull
    public final LinearLayout rootLayout;

    private AllAccountsBonusesFragmentBinding(@NonNull LinearLayout root,
            @NonNull ItemDetailLargeView bonusesItem, @NonNull ShimmerLayout bonusesProgress,
            @NonNull LinearLayout rootLayout) {
        this.root = root;
        this.bonusesItem = bonusesItem;
        this.bonusesProgress = bonusesProgress;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AllAccountsBonusesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so attachment is done only by the addView below; a null
        // parent with attachToParent true ends in a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_all_accounts_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllAccountsBonusesFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // id is assigned before each lookup because the error path after the block reads it;
            // if the item is found but the progress view is not, id still holds
            // R.id.bonuses_progress and that name goes into the message.
            id = R.id.bonuses_item;
            ItemDetailLargeView bonusesItem = ViewBindings.findChildViewById(rootView, id);
            if (bonusesItem == null) {
                break missingId;
            }

            id = R.id.bonuses_progress;
            ShimmerLayout bonusesProgress = ViewBindings.findChildViewById(rootView, id);
            if (bonusesProgress == null) {
                break missingId;
            }

            // The root itself is not searched for by id, so rootLayout is simply the root cast
            // again; a root that is not a LinearLayout throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new AllAccountsBonusesFragmentBinding((LinearLayout) rootView, bonusesItem,
                    bonusesProgress, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
