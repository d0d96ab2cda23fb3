/*
 * Wraps the showcases layout, where the inflated root is the RecyclerView itself. inflate builds
 * the tree and bind casts it, keeping that one object in both root and recyclerView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

public final class ShowcasesFragmentBinding implements ViewBinding {

    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    private ShowcasesFragmentBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ShowcasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, when given, only sets layout params, and attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_showcases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowcasesFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here; the null check above is what
        // rejects null, since a cast lets null pass.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ShowcasesFragmentBinding((RecyclerView) rootView, recyclerView);
    }
}
