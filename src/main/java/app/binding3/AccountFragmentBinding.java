/*
 * Wraps the view tree of the account fragment layout, which holds a single RecyclerView under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up the required
 * child by id and either returns a binding holding both views or throws naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

public final class AccountFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView accountItems;

    private AccountFragmentBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView accountItems) {
        this.root = root;
        this.accountItems = accountItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; a given parent only supplies the root's
        // layout params, and the add happens below when asked. Passing true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.account_items;
            RecyclerView accountItems = ViewBindings.findChildViewById(rootView, id);
            if (accountItems == null) {
                break missingId;
            }

            return new AccountFragmentBinding((LinearLayout) rootView, accountItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
