package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Basic interface to Implement to create holders for view types
 */

public interface ViewHolderFactory {

    /**
     * Called when RecyclerView needs a new {@link ItemViewHolder} of the given view type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     **/
    @NonNull
    ItemViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);
}
