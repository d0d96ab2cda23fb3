package androidx.recyclerview;

/**
 * The recycler library's resource ids, read by its widgets at run time: each field is the app R's
 * field of the same name, so the ids match the packaged resource table.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = io.you.money.R.attr.fastScrollEnabled;
        public static final int fastScrollHorizontalThumbDrawable = io.you.money.R.attr.fastScrollHorizontalThumbDrawable;
        public static final int fastScrollHorizontalTrackDrawable = io.you.money.R.attr.fastScrollHorizontalTrackDrawable;
        public static final int fastScrollVerticalThumbDrawable = io.you.money.R.attr.fastScrollVerticalThumbDrawable;
        public static final int fastScrollVerticalTrackDrawable = io.you.money.R.attr.fastScrollVerticalTrackDrawable;
        public static final int layoutManager = io.you.money.R.attr.layoutManager;
        public static final int recyclerViewStyle = io.you.money.R.attr.recyclerViewStyle;
        public static final int reverseLayout = io.you.money.R.attr.reverseLayout;
        public static final int spanCount = io.you.money.R.attr.spanCount;
        public static final int stackFromEnd = io.you.money.R.attr.stackFromEnd;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = io.you.money.R.dimen.fastscroll_default_thickness;
        public static final int fastscroll_margin = io.you.money.R.dimen.fastscroll_margin;
        public static final int fastscroll_minimum_range = io.you.money.R.dimen.fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame = io.you.money.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity = io.you.money.R.dimen.item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity = io.you.money.R.dimen.item_touch_helper_swipe_escape_velocity;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = io.you.money.R.id.item_touch_helper_previous_elevation;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView = io.you.money.R.styleable.RecyclerView;
        public static final int RecyclerView_android_clipToPadding = io.you.money.R.styleable.RecyclerView_android_clipToPadding;
        public static final int RecyclerView_android_descendantFocusability = io.you.money.R.styleable.RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation = io.you.money.R.styleable.RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled = io.you.money.R.styleable.RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = io.you.money.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = io.you.money.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = io.you.money.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = io.you.money.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager = io.you.money.R.styleable.RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout = io.you.money.R.styleable.RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount = io.you.money.R.styleable.RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd = io.you.money.R.styleable.RecyclerView_stackFromEnd;

        private styleable() {
        }
    }
}
