/*
 * Turns horizontal drags on list rows into SwipeItem swipes and keeps at most one item active.
 * onInterceptTouchEvent claims a move once it passes the touch slop and is more horizontal than
 * vertical; onTouchEvent then drags the item and settles it on release. As the SwipeItem.Callback,
 * it records OPEN_MENU animations in the state tracker and later posts a recover step that waits
 * for the list's item animator to go idle. detachFrom clears the list reference, which turns
 * scheduled recovers and detach handling into no-ops.
 */
package ru.quasano.money.core.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Detects horizontal swipes on {@link RecyclerView} items implementing {@link SwipeItem.Presenter}.
 */
public final class SwipeTouchListener
        implements
        RecyclerView.OnItemTouchListener,
        RecyclerView.OnChildAttachStateChangeListener,
        SwipeItem.Callback {
    @NonNull
    private final SwipeConfig config;

    /**
     * Null before attachTo and after detachFrom.
     */
    @Nullable
    RecyclerView recyclerView;
    @Nullable
    private SwipeItem activeItem;
    /**
     * Created for the OPEN_MENU type; the callbacks below consult it only when it reports the
     * given type as tracked.
     */
    @NonNull
    final SwipeStateTracker stateTracker = SwipeStateTracker.create(SwipeItem.RecoverAnimationType.OPEN_MENU);
    private final int touchSlop;
    private float downX = 0;
    private float downY = 0;
    /**
     * INVALID_POINTER_ID means no gesture is in progress. It is set on ACTION_DOWN and cleared
     * again on UP or CANCEL of a claimed swipe.
     */
    private int pointerId = MotionEvent.INVALID_POINTER_ID;
    private boolean enabled = true;
    private boolean swiping = false;
    @NonNull
    private final SwipeFilter swipeFilter;

    public SwipeTouchListener(@NonNull Context context, @NonNull SwipeConfig config,
                              @NonNull SwipeFilter swipeFilter) {
        this(context, config, swipeFilter, null);
    }

    private void resetItem(@NonNull RecyclerView.ViewHolder holder) {
        new SwipeItem(holder, config, this).reset();
    }

    @Nullable
    private static RecyclerView.ViewHolder findHolderAt(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child != null ? recyclerView.getChildViewHolder(child) : null;
    }

    // Waits until the item animator of the list is idle before applying the state.
    @SuppressLint("NewApi")
    private void scheduleRecover(@NonNull final SwipeItem.RecoverAnimationType type) {
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView recyclerView = SwipeTouchListener.this.recyclerView;
                // Re-read on each run, because the listener may have been detached, or the list
                // removed from its window, since this was posted.
                if (recyclerView == null || !recyclerView.isAttachedToWindow()) {
                    return;
                }
                RecyclerView.ItemAnimator animator = SwipeTouchListener.this.recyclerView.getItemAnimator();
                if (animator == null || !animator.isRunning()) {
                    stateTracker.applyRecover(type);
                } else {
                    // Re-posts the same runnable, so the recover waits message by message until
                    // the item animations finish.
                    SwipeTouchListener.this.recyclerView.post(this);
                }
            }
        });
    }

    private static boolean isOpenMenu(@NonNull SwipeItem.RecoverAnimationType type) {
        return type == SwipeItem.RecoverAnimationType.OPEN_MENU;
    }

    @Override
    public void onRecoverStart(@NonNull SwipeItem item, @NonNull SwipeItem.RecoverAnimationType type,
                               boolean userInitiated) {
        if (stateTracker.isTracked(type)) {
            stateTracker.markOpen(item.getHolder(), type);
        }
        // An opening item stays active, so closeOpenItem or a swipe on another row can close it;
        // any other type clears it.
        if (this.activeItem == item && !isOpenMenu(type)) {
            this.activeItem = null;
        }
    }

    @Override
    public void onRecoverEnd(@NonNull SwipeItem item,
                             @NonNull SwipeItem.RecoverAnimationType type,
                             boolean userInitiated) {
        if (stateTracker.isTracked(type)) {
            stateTracker.markClosed(item.getHolder(), type);
            // The recover runs only when the tracker reports nothing pending for this type.
            if (!stateTracker.hasPending(type)) {
                scheduleRecover(type);
            }
        }
    }

    public synchronized void attachTo(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public synchronized void detachFrom() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnItemTouchListener(this);
        recyclerView.removeOnChildAttachStateChangeListener(this);
        this.recyclerView = null;
    }

    /**
     * Starts a close animation. activeItem is cleared later, when that CANCEL animation starts and
     * reports back through onRecoverStart.
     */
    public void closeOpenItem() {
        SwipeItem activeItem = this.activeItem;
        if (activeItem != null) {
            activeItem.cancel();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // Resets detached rows without animation so a recycled holder comes back closed. The type
        // check avoids the exception thrown by the SwipeItem constructor.
        if (holder instanceof SwipeItem.Presenter) {
            resetItem(holder);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        if (!enabled) {
            return false;
        }

        int action = motionEvent.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only records the start point. DOWN is never intercepted, so taps and vertical
                // scrolls still reach the children and the list.
                pointerId = motionEvent.getPointerId(0);
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false;
                }
                // Once the list itself is scrolling, any row being swiped is closed and the
                // gesture is left to the scroll.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SwipeItem activeItem = this.activeItem;
                    if (activeItem != null) {
                        activeItem.cancel();
                        this.activeItem = null;
                    }
                    return false;
                }
                float dx = motionEvent.getX() - downX;
                float dy = motionEvent.getY() - downY;
                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);
                // With a touch slop of 8, a move of dx 12, dy 5 passes; a move of dx 12, dy 15 or
                // of dx 6 is not claimed.
                if (absDx <= touchSlop || absDx <= absDy) {
                    return false;
                }

                RecyclerView.ViewHolder holder = findHolderAt(recyclerView, motionEvent);
                if (holder instanceof SwipeItem.Presenter) {
                    // Rows rejected by the filter, or listed as open by the tracker, are never
                    // dragged.
                    if (!swipeFilter.isSwipeable(holder) || stateTracker.isOpenHolder(holder)) {
                        return false;
                    }

                    SwipeItem item = this.activeItem;
                    // Only one row is swiped at a time, so a different active row is animated
                    // closed first.
                    if (item != null && item.getHolder() != holder) {
                        this.activeItem.cancel();
                    }

                    this.activeItem = new SwipeItem(holder, config, this);
                    // A row that isOpen reports as open gets no new drag, and the move is not
                    // claimed.
                    if (activeItem.isOpen()) {
                        this.activeItem = null;
                    } else {
                        swiping = true;
                    }
                }
                // Returning true routes the rest of the gesture to onTouchEvent.
                return holder instanceof SwipeItem.Presenter && activeItem != null;
            default:
                return false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        SwipeItem activeItem = this.activeItem;
        if (activeItem == null) {
            return;
        }

        // The offset is measured from the DOWN point and then clamped, so dragging right past the
        // start gives 0 and dragging left stops at the menu width.
        float dx = motionEvent.getX() - downX;
        dx = activeItem.clampDrag(dx);
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                activeItem.applyTranslation(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both settle by position, and clearing pointerId makes
                // onInterceptTouchEvent ignore moves until the next DOWN.
                activeItem.settle(dx);
                swiping = false;
                pointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether a view holder may be swiped.
     */
    public interface SwipeFilter {

        boolean isSwipeable(@NonNull RecyclerView.ViewHolder holder);
    }

    interface SwipeExtras {
    }

    private SwipeTouchListener(
            @NonNull Context context,
            @NonNull SwipeConfig config,
            @NonNull SwipeFilter swipeFilter,
            @Nullable SwipeExtras extras) {
        this.swipeFilter = swipeFilter;
        // The scaled touch slop is the distance in pixels a finger may move before the platform
        // treats it as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.config = config;
    }
}
