package ru.quasano.money.core.swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of the view holders whose recover animation of a followed type (for example
 * {@link SwipeItem.RecoverAnimationType#OPEN_MENU}) is running, so that {@link SwipeTouchListener}
 * does not start a new swipe on them.
 */
final class SwipeStateTracker {

    /**
     * Holders with a running animation, per followed type. Only followed types have an entry.
     */
    @NonNull
    private final Map<SwipeItem.RecoverAnimationType, Set<RecyclerView.ViewHolder>> pending;

    private SwipeStateTracker(@NonNull SwipeItem.RecoverAnimationType[] trackedTypes) {
        pending = new EnumMap<>(SwipeItem.RecoverAnimationType.class);
        for (SwipeItem.RecoverAnimationType type : trackedTypes) {
            pending.put(type, new HashSet<RecyclerView.ViewHolder>());
        }
    }

    /**
     * Creates a tracker that follows the given animation types; other types are ignored.
     */
    @NonNull
    static SwipeStateTracker create(@NonNull SwipeItem.RecoverAnimationType... trackedTypes) {
        return new SwipeStateTracker(trackedTypes);
    }

    boolean isTracked(@NonNull SwipeItem.RecoverAnimationType type) {
        return pending.containsKey(type);
    }

    /**
     * Records that the animation of {@code type} has started on the holder.
     */
    void markOpen(@NonNull RecyclerView.ViewHolder holder, @NonNull SwipeItem.RecoverAnimationType type) {
        Set<RecyclerView.ViewHolder> holders = pending.get(type);
        if (holders != null) {
            holders.add(holder);
        }
    }

    /**
     * Records that the animation of {@code type} has ended on the holder.
     */
    void markClosed(@NonNull RecyclerView.ViewHolder holder, @NonNull SwipeItem.RecoverAnimationType type) {
        Set<RecyclerView.ViewHolder> holders = pending.get(type);
        if (holders != null) {
            holders.remove(holder);
        }
    }

    /**
     * Whether an animation of {@code type} is still running on some holder.
     */
    boolean hasPending(@NonNull SwipeItem.RecoverAnimationType type) {
        Set<RecyclerView.ViewHolder> holders = pending.get(type);
        return holders != null && !holders.isEmpty();
    }

    /**
     * Whether any followed animation is running on the holder.
     */
    boolean isOpenHolder(@NonNull RecyclerView.ViewHolder holder) {
        for (Set<RecyclerView.ViewHolder> holders : pending.values()) {
            if (holders.contains(holder)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called once the list has settled after the animations of {@code type}: forgets the holders that
     * left the adapter meanwhile, as their animation end is never reported.
     */
    void applyRecover(@NonNull SwipeItem.RecoverAnimationType type) {
        Set<RecyclerView.ViewHolder> holders = pending.get(type);
        if (holders == null) {
            return;
        }
        Iterator<RecyclerView.ViewHolder> iterator = holders.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                iterator.remove();
            }
        }
    }
}
