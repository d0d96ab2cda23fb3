package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base class for the delegate adapter; subclasses look up their child views once.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Marker interface for view items.
     */
    public interface ViewItemMarker {
    }

    /**
     * A ViewItemMarker addition for items that provide a start padding for a divider.
     */
    public interface DividerItem extends ViewItemMarker {
        /**
         * @return start padding size in pixels
         */
        @Px
        int startPaddingDivider();
    }

    /**
     * Marker interface for holders whose item view takes clicks.
     */
    public interface Clickable {
    }

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches item views itself.
     * Attaching here would add the view twice.
     */
    public ItemViewHolder(@NonNull LayoutInflater inf, @Nullable ViewGroup parent, @LayoutRes int layoutRes) {
        super(inf.inflate(layoutRes, parent, false));
    }


}
