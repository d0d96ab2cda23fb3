/*
 * Moves a bottom sheet inside a CoordinatorLayout between tops computed at layout: expandedOffset,
 * collapsedOffset and a hidden top kept in parentHeight. Direct touches go through a
 * ViewDragHelper whose callback clamps motion and picks a target on release. Nested scrolls from
 * the first RecyclerView or NestedScrollView found in the sheet, or in a ViewPager's current page,
 * move the sheet in onNestedPreScroll and settle in onStopNestedScroll. Settling reposts
 * SettleRunnable each frame until the helper stops. State 1 marks dragging, 2 settling, and layout
 * places 3, 4 and hideable 5 at the expanded, collapsed and hidden tops.
 */
package com.vk.core.ui.bottomsheet.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vk.core.util.Screen;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class VkBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> implements PagerPageChangeListener.PagerScrollListener {
    /**
     * Upper bound for computed velocities. The Context constructor fills it in; with the no-arg
     * constructor it stays 0 until onLayoutChild reads it from ViewConfiguration.
     */
    protected float maxFlingVelocity;
    /**
     * Reflective handle on ViewPager.LayoutParams' position field. It is static, so it is looked
     * up once and then shared by every instance.
     */
    private static Field pagerPositionField;
    /**
     * When true, layout derives collapsedOffset from peekHeight; when false, peekHeight is derived
     * back from collapsedOffset.
     */
    private boolean fitToContents = true;
    private int peekHeight;
    /**
     * True when the current gesture went down outside both the scrolling child and the sheet. Such
     * gestures are neither intercepted nor captured, and up or cancel clears the flag.
     */
    private boolean touchOutside;
    /**
     * Floor for expandedOffset. It is never reassigned in this class, so the sheet may rise to the
     * parent's top.
     */
    private int minOffset = 0;
    protected WeakReference<V> viewRef;
    protected WeakReference<View> nestedScrollingChildRef;
    /**
     * Current sheet state; it starts at 4, which layout maps to collapsedOffset.
     */
    protected int state = 4;
    protected ViewDragHelper viewDragHelper;
    /**
     * Stays -1 unless the current gesture went down on the scrolling child, in which case it holds
     * that pointer's id.
     */
    protected int activePointerId;
    /**
     * Together with nestedScrolled, records the last nested pre-scroll step of the gesture and
     * whether one happened, so onStopNestedScroll can choose where to settle.
     */
    protected int lastNestedDy;
    protected boolean nestedScrolled;
    /**
     * Holds computePeekOffset's result rather than the raw parent height. It serves as the hidden
     * top and, when hideable, as the lower drag bound.
     */
    protected int parentHeight;
    /**
     * Sheet top when collapsed. With fitToContents it is kept at or below expandedOffset, so
     * collapsing never lifts the sheet above its expanded position.
     */
    protected int collapsedOffset;
    /**
     * Sheet top when expanded: parent height minus sheet height, so a short sheet rests on the
     * parent's bottom.
     */
    protected int expandedOffset;
    protected boolean hideable;
    /**
     * True while a gesture that began on the scrolling child is in progress; it stops the drag
     * helper from capturing the sheet, so the child scrolls instead.
     */
    protected boolean touchingScrollingChild;
    /**
     * Never changed in this class; if it were false, every touch and nested-scroll hook would
     * return early.
     */
    private boolean draggable = true;
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent, used by the touch slop checks in
     * both touch hooks.
     */
    private int initialTouchY;
    protected VelocityTracker velocityTracker;
    /**
     * Updated only in dragMode 1, for a down outside the scrolling child: whether that down hit
     * the sheet.
     */
    private boolean touchInsideChild = false;
    private PagerPageChangeListener pagerListener;
    private ViewDragHelper.Callback dragCallback;
    /**
     * 0 lets any touch drag the sheet, 1 only touches that began on the sheet, 2 none that began
     * off the scrolling child. Gestures that begin on the scrolling child pass in every mode.
     */
    public int dragMode = 0;

    public VkBottomSheetBehavior() {
        // createDragCallback is overridable and runs during construction, before any subclass
        // field initializers.
        dragCallback = createDragCallback();
    }

    public VkBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        dragCallback = createDragCallback();
    }

    /**
     * Steps the drag helper's settle animation once per frame, reposting itself while it
     * continues, and stores the target state when it finishes.
     */
    protected class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
            if (getSheetView() != null) {
                getPagerListener(VkBottomSheetBehavior.this);
            }
        }

        @Override
        public void run() {
            // With no helper there is nothing to animate, so the target state is stored at once.
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }

    static StateCallback getPagerListener(VkBottomSheetBehavior behavior) {
        return null;
    }

    public abstract static class StateCallback {
    }

    /**
     * Limits value to the range from min to max. Example: clamp(1900, 800, 1700) gives 1700 and
     * clamp(500, 800, 1700) gives 800.
     */
    protected static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Depth-first search for the view whose nested scrolls drive the sheet: a visible
     * RecyclerView, any NestedScrollView, or inside a ViewPager only its current page. Returns the
     * first match in child order, or null.
     */
    private View findScrollingChild(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewPager) {
            View pagerChild;
            ViewPager pager = (ViewPager) view;
            // One listener is reused so that a page change calls onScrollingChildChanged, which
            // repeats this search on the new page.
            if (pagerListener == null) {
                pagerListener = new PagerPageChangeListener(this);
            }
            // attach detaches from any earlier pager first, so only the pager found most recently
            // is followed.
            pagerListener.attach(pager);
            pagerChild = findPagerChild(pager);
            // A null page fails every instanceof test below and yields null.
            return findScrollingChild(pagerChild);
        } else if (view instanceof NestedScrollView) {
            return view;
        } else {
            if (view instanceof ViewGroup) {
                int i;
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                for (i = 0; i < count; i++) {
                    View pagerChild = findScrollingChild(group.getChildAt(i));
                    if (pagerChild != null) {
                        return pagerChild;
                    }
                }
            }
        }
        return null;
    }


    @Nullable
    private static View findPagerChild(ViewPager pager) {
        PagerAdapter pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null && pagerAdapter.getCount() != 0 && pager.getChildCount() != 0) {
            if (pagerPositionField == null) {
                try {
                    pagerPositionField = ViewPager.LayoutParams.class.getDeclaredField("position");
                    pagerPositionField.setAccessible(true);
                } catch (Exception e) {
                    // A failed field lookup throws, while a failed read of the field further down
                    // only returns null.
                    throw new RuntimeException("position field not found");
                }
            }
            int position = pager.getCurrentItem();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
                // Decor views are not pages, so they are skipped.
                if (!params.isDecor) {
                    try {
                        if (pagerPositionField.getInt(params) == position) {
                            return child;
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollingChildChanged(@NonNull ViewPager pager) {
        View child = findPagerChild(pager);
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
    }

    /**
     * Called from onLayoutChild for states with no fixed top, such as 1, 2, or 5 on a sheet that
     * is not hideable; it does nothing here.
     */
    protected void onSheetLaidOut(V view) {
    }

    public void dispatchOnSlide(int top) {
        getSheetView();
    }

    @SuppressWarnings("unchecked")
    protected V getSheetView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    /**
     * Returns the parent height plus Screen.dp(96). Layout stores the result as parentHeight, the
     * hidden top.
     */
    protected int computePeekOffset(CoordinatorLayout parent) {
        return parent.getHeight() + Screen.dp(96);
    }

    protected ViewDragHelper.Callback createDragCallback() {
        return new ViewDragCallback();
    }

    public final int getState() {
        return this.state;
    }

    protected float getYVelocity() {
        // A unit of 1000 ms gives pixels per second, capped at maxFlingVelocity, for the pointer
        // in activePointerId.
        this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
        return VelocityTrackerCompat.getYVelocity(this.velocityTracker, this.activePointerId);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Starts true and is cleared when the down lands on the scrolling child or on the sheet,
        // so touchOutside ends up set only for downs outside both.
        boolean insideSheet = true;
        if (!(child.isShown() && this.draggable)) {
            return false;
        }
        int action = MotionEventCompat.getActionMasked(event);
        // A new gesture discards the old tracker so that velocities never mix across gestures.
        if (action == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        View scroll;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int initialX = (int) event.getX();
                this.initialTouchY = (int) event.getY();
                scroll = this.nestedScrollingChildRef == null ? null : this.nestedScrollingChildRef.get();
                // The down missed the scrolling child, so the sheet itself may be dragged, subject
                // to dragMode.
                if (scroll == null || !parent.isPointInChildBounds(scroll, initialX, this.initialTouchY)) {
                    this.touchingScrollingChild = false;
                    // Mode 2 never intercepts a gesture that starts off the scrolling child.
                    if (this.dragMode == 2) {
                        return false;
                    }
                    if (this.dragMode == 1) {
                        this.touchInsideChild = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
                    }
                } else {
                    // Marks the gesture as the scrolling child's; tryCaptureView then refuses to
                    // capture the sheet.
                    this.activePointerId = event.getPointerId(event.getActionIndex());
                    this.touchingScrollingChild = true;
                }
                if (this.activePointerId != -1 || parent.isPointInChildBounds(child, initialX, this.initialTouchY)) {
                    insideSheet = false;
                }
                this.touchOutside = insideSheet;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchingScrollingChild = false;
                this.activePointerId = -1;
                // A gesture that began outside ends here without being passed to the drag helper.
                if (this.touchOutside) {
                    this.touchOutside = false;
                    return false;
                }
                break;
        }
        // Lets the drag helper claim the gesture once it detects a drag, but never one that began
        // outside.
        if (!this.touchOutside && this.viewDragHelper != null && this.viewDragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        if (this.nestedScrollingChildRef == null) {
            scroll = null;
        } else {
            scroll = this.nestedScrollingChildRef.get();
        }
        // Also intercepts a move that leaves the scrolling child and has travelled past the touch
        // slop, except while already dragging. Example: slop 24, down at y 500, move to y 530
        // gives 30, which is more than 24.
        return action == MotionEvent.ACTION_MOVE && scroll != null && !this.touchOutside && this.state != 1 && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY()) && Math.abs(((float) this.initialTouchY) - event.getY()) > ((float) this.viewDragHelper.getTouchSlop());
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // While dragging or settling, the parent's layout is skipped so the sheet keeps its
        // current position.
        if (!(this.state == 1 || this.state == 2)) {
            // A sheet inside a parent that fits system windows is made to fit too before it is
            // placed.
            if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                child.setFitsSystemWindows(true);
            }
            try {
                parent.onLayoutChild(child, layoutDirection);
            } catch (Exception e) {
            }
        }
        this.parentHeight = computePeekOffset(parent);
        // Example: parent 2000 and sheet 1200 give expanded 800; a 2500 sheet gives -500, which is
        // raised to minOffset 0.
        this.expandedOffset = Math.max(this.minOffset, parent.getHeight() - child.getHeight());
        if (this.fitToContents) {
            // Example: parent 2000 and peek 300 give 1700, which stays above expanded 800. If a
            // 100 sheet puts expanded at 1900, collapsed becomes 1900 too.
            this.collapsedOffset = Math.max(parent.getHeight() - this.peekHeight, this.expandedOffset);
        } else {
            // Without fitToContents the peek follows the collapsed top instead, floored at 0.
            this.peekHeight = Math.max(0, parent.getHeight() - this.collapsedOffset);
        }
        // offsetTopAndBottom moves the sheet relative to where the parent has just placed it.
        if (this.state == 3) {
            ViewCompat.offsetTopAndBottom(child, this.expandedOffset);
        } else if (this.hideable && this.state == 5) {
            ViewCompat.offsetTopAndBottom(child, this.parentHeight);
        } else if (this.state == 4) {
            ViewCompat.offsetTopAndBottom(child, this.collapsedOffset);
        } else {
            onSheetLaidOut(child);
        }
        if (this.viewDragHelper == null) {
            // The helper is created on the first layout or the first touch, whichever comes first,
            // and is then reused.
            this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }
        if (this.maxFlingVelocity == 0) {
            this.maxFlingVelocity = ViewConfiguration.get(parent.getContext()).getScaledMaximumFlingVelocity();
        }
        // Only weak references are kept, so the behavior does not keep the views alive.
        this.viewRef = new WeakReference<>(child);
        // The search runs again on every layout, which also re-attaches the pager listener.
        View view = findScrollingChild(child);
        this.nestedScrollingChildRef = new WeakReference<>(view);
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        boolean result = false;
        if (!this.draggable) {
            return false;
        }
        if (target != this.nestedScrollingChildRef.get()) {
            return false;
        }
        if (this.state == 3 && !super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)) {
            return false;
        }
        result = true;
        return result;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        if (this.draggable) {
            View view;
            if (this.nestedScrollingChildRef == null) {
                view = null;
            } else {
                view = this.nestedScrollingChildRef.get();
            }
            // Only the tracked scrolling child moves the sheet; nested scrolls from other views
            // pass through untouched.
            if (target == view) {
                int currentTop = child.getTop();
                int newTop = currentTop - dy;
                // Positive dy is an upward finger move: the sheet rises before the list scrolls,
                // stopping at expandedOffset. Example: top 900, expanded 800, dy 150 gives newTop
                // 750, so 100 is consumed, the sheet stops at 800 and the list gets the remaining
                // 50.
                if (dy > 0) {
                    if (newTop < this.expandedOffset) {
                        consumed[1] = currentTop - this.expandedOffset;
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                        setStateInternal(3);
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                        setStateInternal(1);
                    }
                } else if (dy < 0 && (getState() != 3 || !ViewCompat.canScrollVertically(target, -1))) {
                    // A sheet that is not hideable stops at collapsedOffset. Example: top 1600,
                    // collapsed 1700, dy -150 gives newTop 1750, so consumed is -100 and the sheet
                    // moves down 100 to 1700. A hideable sheet simply follows the finger.
                    if (newTop > this.collapsedOffset && !this.hideable) {
                        consumed[1] = currentTop - this.collapsedOffset;
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                        setStateInternal(4);
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                        setStateInternal(1);
                    }
                }
                dispatchOnSlide(child.getTop());
                // Recorded so onStopNestedScroll can choose a settle target.
                this.lastNestedDy = dy;
                this.nestedScrolled = true;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        // Dragging and settling cannot survive recreation, so a sheet saved in state 1 or 2 comes
        // back collapsed.
        if (ss.state == 1 || ss.state == 2) {
            this.state = 4;
        } else {
            this.state = ss.state;
        }
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new SavedState(super.onSaveInstanceState(parent, child), this.state);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        if (!this.draggable) {
            return false;
        }
        this.lastNestedDy = 0;
        this.nestedScrolled = false;
        // Accepts vertical nested scrolls only, and resets the per-gesture tracking
        // first.
        if ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (this.draggable) {
            int targetState;
            int top;
            // Already at the expanded top, so state 3 is recorded without any animation.
            if (child.getTop() == this.expandedOffset) {
                setStateInternal(3);
            } else if (target == this.nestedScrollingChildRef.get() && this.nestedScrolled) {
                top = child.getTop();
                // A last step upward expands. Otherwise the sheet hides if hideable and shouldHide
                // agrees. If not, no last step picks the nearer of the expanded and collapsed
                // tops, and a downward step collapses unless the top is below parentHeight minus
                // peekHeight. Example: parentHeight 2200, peek 300, top 1950 exceeds 1900, so the
                // sheet hides.
                if (this.lastNestedDy > 0) {
                    targetState = 3;
                } else if (!this.hideable || !shouldHide(child, getYVelocity())) {
                    if (this.lastNestedDy == 0) {
                        if (Math.abs(top - this.expandedOffset) < Math.abs(top - this.collapsedOffset)) {
                            targetState = 3;
                        } else {
                            targetState = 4;
                        }
                    } else if (this.parentHeight == 0 || top <= this.parentHeight - this.peekHeight) {
                        targetState = 4;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
                int stopTop = top;
                if (targetState == 5) {
                    stopTop = this.parentHeight;
                } else if (targetState == 4) {
                    stopTop = this.collapsedOffset;
                } else if (targetState == 3) {
                    stopTop = this.expandedOffset;
                }
                // smoothSlideViewTo returns true while motion remains, and SettleRunnable then
                // drives it frame by frame. False means the sheet is already at stopTop.
                if (this.viewDragHelper.smoothSlideViewTo(child, child.getLeft(), stopTop)) {
                    setStateInternal(2);
                    ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
                } else {
                    setStateInternal(targetState);
                }
                // Cleared so that a later stop with no new scroll steps does not settle again.
                this.nestedScrolled = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!(child.isShown() && this.draggable)) {
            return false;
        }
        // Gestures off the scrolling child are filtered by dragMode here as well: mode 2 drops
        // them, and mode 1 keeps only those that began on the sheet.
        if (!(this.touchingScrollingChild || this.dragMode == 0)) {
            if (this.dragMode == 2) {
                return false;
            }
            if (this.dragMode == 1 && !this.touchInsideChild) {
                return false;
            }
        }
        int action = MotionEventCompat.getActionMasked(event);
        // During a drag, a new down is consumed without resetting the helper or the tracker.
        if (this.state == 1 && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }
        // The helper sees every event first, so its own drag detection and capture stay in step
        // with the gesture.
        this.viewDragHelper.processTouchEvent(event);
        if (action == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        // Past the touch slop from initialTouchY, the sheet is captured directly with the current
        // pointer, unless the gesture began outside.
        if (action == MotionEvent.ACTION_MOVE && !this.touchOutside && Math.abs(((float) this.initialTouchY) - event.getY()) > ((float) this.viewDragHelper.getTouchSlop())) {
            this.viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        return true;
    }

    /**
     * Stores a new state only when it differs, so repeated calls with the same state do nothing.
     */
    protected void setStateInternal(int state) {
        if (this.state != state) {
            this.state = state;
            getSheetView();
        }
    }

    /**
     * Projects the top 0.1 s ahead at the given velocity and hides once the projection is more
     * than half a peek height from collapsedOffset; a sheet above collapsedOffset never hides.
     * Example: collapsed 1700, peek 300, top 1750, yvel 1200 gives (120 + 50) / 300, about 0.57,
     * so it hides.
     */
    protected boolean shouldHide(View child, float yvel) {
        if (child.getTop() < this.collapsedOffset) {
            return false;
        }
        return Math.abs(yvel * 0.1f + child.getTop() - this.collapsedOffset) / this.peekHeight > 0.5f;
    }

    /**
     * Connects the drag helper to the sheet: it keeps motion vertical between the expanded top and
     * the collapsed or hidden top, and picks the settle target on release.
     */
    private final class ViewDragCallback extends ViewDragHelper.Callback {
        @Override
        public final void onViewDragStateChanged(int state) {
            // Helper state 1 is ViewDragHelper's dragging state, which is mirrored into the
            // sheet's own state 1.
            if (state == 1) {
                VkBottomSheetBehavior.this.setStateInternal(1);
            }
        }

        @Override
        public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            VkBottomSheetBehavior.this.dispatchOnSlide(top);
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top;
            int targetState;
            // A negative yvel is an upward fling, so the sheet expands. A downward release hides
            // if hideable and shouldHide agrees; otherwise any nonzero velocity collapses. With
            // zero velocity the nearer top wins, for example top 1200 between 800 and 1700
            // expands, since 400 is less than 500.
            if (yvel < 0.0f) {
                top = VkBottomSheetBehavior.this.expandedOffset;
                targetState = 3;
            } else if (VkBottomSheetBehavior.this.hideable && VkBottomSheetBehavior.this.shouldHide(releasedChild, yvel)) {
                top = VkBottomSheetBehavior.this.parentHeight;
                targetState = 5;
            } else if (yvel != 0.0f) {
                top = VkBottomSheetBehavior.this.collapsedOffset;
                targetState = 4;
            } else {
                int currentTop = releasedChild.getTop();
                if (Math.abs(currentTop - VkBottomSheetBehavior.this.expandedOffset) < Math.abs(currentTop - VkBottomSheetBehavior.this.collapsedOffset)) {
                    top = VkBottomSheetBehavior.this.expandedOffset;
                    targetState = 3;
                } else {
                    top = VkBottomSheetBehavior.this.collapsedOffset;
                    targetState = 4;
                }
            }
            // settleCapturedViewAt returns true while the animation continues; SettleRunnable then
            // stores the target state when it ends.
            if (VkBottomSheetBehavior.this.viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                VkBottomSheetBehavior.this.setStateInternal(2);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
                return;
            }
            VkBottomSheetBehavior.this.setStateInternal(targetState);
        }

        @Override
        public final int clampViewPositionVertical(View child, int top, int dy) {
            // Example: expanded 800, collapsed 1700, not hideable, so a drag to 1900 is held at
            // 1700. When hideable, the lower bound becomes parentHeight.
            return VkBottomSheetBehavior.clamp(top, VkBottomSheetBehavior.this.expandedOffset, VkBottomSheetBehavior.this.hideable ? VkBottomSheetBehavior.this.parentHeight : VkBottomSheetBehavior.this.collapsedOffset);
        }

        @Override
        public final int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returns the sheet's current left, so it only ever moves vertically.
            return child.getLeft();
        }

        @Override
        public final int getViewVerticalDragRange(View child) {
            // ViewDragHelper needs a positive range to detect a vertical drag and uses it to time
            // settling; when hideable, the range runs from the expanded top to the hidden top.
            if (VkBottomSheetBehavior.this.hideable) {
                return VkBottomSheetBehavior.this.parentHeight - VkBottomSheetBehavior.this.expandedOffset;
            }
            return VkBottomSheetBehavior.this.collapsedOffset - VkBottomSheetBehavior.this.expandedOffset;
        }

        @Override
        public final boolean tryCaptureView(View child, int pointerId) {
            // No capture while already dragging, or while the gesture belongs to the scrolling
            // child.
            if (VkBottomSheetBehavior.this.state == 1 || VkBottomSheetBehavior.this.touchingScrollingChild) {
                return false;
            }
            // An expanded sheet is not captured by the scrolling child's pointer while that child
            // can still scroll toward its top.
            if (VkBottomSheetBehavior.this.state == 3 && VkBottomSheetBehavior.this.activePointerId == pointerId) {
                View scroll = VkBottomSheetBehavior.this.nestedScrollingChildRef.get();
                if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                    return false;
                }
            }
            // Only the sheet view itself can be captured.
            return VkBottomSheetBehavior.this.getSheetView() == child;
        }
    }

    /**
     * Parcels the base view state followed by the sheet state as one int; the Parcel constructor
     * reads them in the same order that writeToParcel writes them.
     */
    protected static class SavedState extends View.BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        final int state;

        static class SavedStateCreator implements Creator<SavedState> {
            SavedStateCreator() {
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        public SavedState(Parcel source) {
            super(source);
            this.state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.state);
        }
    }
}
