package ru.evtatia.sdk.gui.widgetV2.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView;

/**
 * Row of a list: a slot for an icon on the left ({@code left_content}), a title with an optional
 * subtitle in the middle ({@code title}, {@code subtitle}) and up to two views at the end that the
 * item kinds supply (a value over a sub-value, a tag, an icon, a link). All of them are direct
 * children of this ConstraintLayout, so screens can find them by id and re-constrain them. Empty
 * slots stay collapsed.
 * <p>
 * Built in code: the children of this class exist first, then {@link #onViewInflated()} lets
 * subclasses add theirs, then the constraints are applied and the {@code itemAttrs} of the XML or
 * style are read through {@link #obtainAttrs(TypedArray)}.
 */
public class ListItemView extends ConstraintLayout {

    private static final float DISABLED_ALPHA = 0.3f;
    private static final int NO_APPEARANCE = -1;

    private final FrameLayout iconContainer;
    private final TextBodyView titleView;
    private final TextCaption1View subTitleView;

    @Nullable
    private View endTopView;
    @Nullable
    private View endBottomView;
    @Nullable
    private View bottomView;

    @Nullable
    private AbstractIconImageView leftIconView;

    private int titleMaxLines = 2;
    @StyleRes
    private int titleAppearance = NO_APPEARANCE;
    @StyleRes
    private int subtitleAppearance = NO_APPEARANCE;

    public ListItemView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As wide as its list unless the layout that holds the row says otherwise.
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.gui_list_item_min_height));
        int horizontal = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_horizontal);
        int vertical = getResources().getDimensionPixelSize(R.dimen.gui_list_item_padding_vertical);
        setPadding(horizontal, vertical, horizontal, vertical);

        iconContainer = new FrameLayout(context);
        iconContainer.setId(R.id.left_content);
        iconContainer.setVisibility(GONE);
        addView(iconContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextBodyView(context);
        titleView.setId(R.id.title);
        titleView.setMaxLines(titleMaxLines);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT));

        subTitleView = new TextCaption1View(context);
        subTitleView.setId(R.id.subtitle);
        subTitleView.setVisibility(GONE);
        addView(subTitleView, new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT));

        onViewInflated();
        applyConstraints();

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StickerAttrs.itemAttrs, defStyleAttr, 0);
        obtainAttrs(array);
        array.recycle();
    }

    /**
     * Called once from the constructor, after the children of this class exist and before the
     * constraints and attributes are applied; subclasses add their views to
     * {@link #getIconContainer()} or hand them over with {@link #setEndViews(View, View)} and
     * {@link #setBottomView(View)} here.
     */
    protected void onViewInflated() {
    }

    /**
     * Views at the end of the row, the first over the second; either may be null. Each gets an id
     * only if it has none. Must be called from {@link #onViewInflated()}.
     */
    protected final void setEndViews(@Nullable View top, @Nullable View bottom) {
        endTopView = top;
        endBottomView = bottom;
        for (View view : new View[]{top, bottom}) {
            if (view != null) {
                if (view.getId() == NO_ID) {
                    view.setId(generateViewId());
                }
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * View under the subtitle, as wide as the texts and the end views together, e.g. a progress
     * bar. Must be called from {@link #onViewInflated()}.
     */
    protected final void setBottomView(@NonNull View view) {
        bottomView = view;
        if (view.getId() == NO_ID) {
            view.setId(generateViewId());
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Icon slot centred at the start; title and subtitle stacked in the middle, ending where the
     * end views begin; end views stacked at the end. Collapsed views take no room.
     */
    private void applyConstraints() {
        int spacing = getResources().getDimensionPixelSize(R.dimen.gui_list_item_spacing);
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        int parent = ConstraintSet.PARENT_ID;

        int icon = iconContainer.getId();
        set.connect(icon, ConstraintSet.START, parent, ConstraintSet.START);
        set.connect(icon, ConstraintSet.TOP, parent, ConstraintSet.TOP);
        set.connect(icon, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM);

        int endTop = endTopView == null ? NO_ID : endTopView.getId();
        int endBottom = endBottomView == null ? NO_ID : endBottomView.getId();
        if (endTop != NO_ID) {
            set.connect(endTop, ConstraintSet.END, parent, ConstraintSet.END);
            set.connect(endTop, ConstraintSet.TOP, parent, ConstraintSet.TOP);
            set.connect(endTop, ConstraintSet.BOTTOM, endBottom != NO_ID ? endBottom : parent,
                    endBottom != NO_ID ? ConstraintSet.TOP : ConstraintSet.BOTTOM);
        }
        if (endBottom != NO_ID) {
            set.connect(endBottom, ConstraintSet.END, parent, ConstraintSet.END);
            set.connect(endBottom, ConstraintSet.TOP, endTop != NO_ID ? endTop : parent,
                    endTop != NO_ID ? ConstraintSet.BOTTOM : ConstraintSet.TOP);
            set.connect(endBottom, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM);
        }
        if (endTop != NO_ID && endBottom != NO_ID) {
            set.setVerticalChainStyle(endTop, ConstraintSet.CHAIN_PACKED);
        }

        int title = titleView.getId();
        int subtitle = subTitleView.getId();
        set.connect(title, ConstraintSet.START, icon, ConstraintSet.END, spacing);
        set.setGoneMargin(title, ConstraintSet.START, 0);
        connectToEnd(set, title, endTop != NO_ID ? endTop : endBottom, spacing);
        set.connect(subtitle, ConstraintSet.START, title, ConstraintSet.START);
        connectToEnd(set, subtitle, endBottom != NO_ID ? endBottom : endTop, spacing);
        set.setHorizontalBias(title, 0f);
        set.setHorizontalBias(subtitle, 0f);

        int last = subtitle;
        set.connect(title, ConstraintSet.TOP, parent, ConstraintSet.TOP);
        set.connect(title, ConstraintSet.BOTTOM, subtitle, ConstraintSet.TOP);
        set.connect(subtitle, ConstraintSet.TOP, title, ConstraintSet.BOTTOM);
        if (bottomView != null) {
            int bottom = bottomView.getId();
            set.connect(bottom, ConstraintSet.START, title, ConstraintSet.START);
            set.connect(bottom, ConstraintSet.END, parent, ConstraintSet.END);
            set.connect(subtitle, ConstraintSet.BOTTOM, bottom, ConstraintSet.TOP);
            set.connect(bottom, ConstraintSet.TOP, subtitle, ConstraintSet.BOTTOM, spacing / 2);
            last = bottom;
        }
        set.connect(last, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM);
        set.setVerticalChainStyle(title, ConstraintSet.CHAIN_PACKED);
        set.applyTo(this);
    }

    private static void connectToEnd(@NonNull ConstraintSet set, int viewId, int endViewId, int spacing) {
        if (endViewId != NO_ID) {
            set.connect(viewId, ConstraintSet.END, endViewId, ConstraintSet.START, spacing);
            set.setGoneMargin(viewId, ConstraintSet.END, 0);
        } else {
            set.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
    }

    /**
     * Applies the {@code itemAttrs} of the XML or style; the array is recycled by the caller.
     */
    protected void obtainAttrs(@NonNull TypedArray array) {
        setTitleAppearance(array.getResourceId(StickerAttrs.itemTitleAppearance, NO_APPEARANCE));
        setSubtitleAppearance(array.getResourceId(StickerAttrs.itemSubtitleAppearance, NO_APPEARANCE));
        setTitleMaxLines(array.getInt(StickerAttrs.itemTitleMaxLines, titleMaxLines));
        setTitle(array.getText(StickerAttrs.itemTitle));
        setSubTitle(array.getText(StickerAttrs.itemSubTitle));
        setEnabled(array.getBoolean(StickerAttrs.itemEnabled, true));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getSubTitle() {
        return subTitleView.getText();
    }

    /**
     * A null or empty subtitle hides its line.
     */
    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    public int getTitleMaxLines() {
        return titleMaxLines;
    }

    /**
     * Zero or less means no limit.
     */
    public void setTitleMaxLines(int maxLines) {
        titleMaxLines = maxLines;
        titleView.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
    }

    /**
     * Zero or less means no limit.
     */
    public void setSubTitleMaxLines(int maxLines) {
        subTitleView.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @StyleRes
    public int getTitleAppearance() {
        return titleAppearance;
    }

    /**
     * Text appearance of the title; -1 keeps the current one.
     */
    public void setTitleAppearance(@StyleRes int appearance) {
        titleAppearance = appearance;
        if (appearance != NO_APPEARANCE) {
            TextViewCompat.setTextAppearance(titleView, appearance);
        }
    }

    @StyleRes
    public int getSubtitleAppearance() {
        return subtitleAppearance;
    }

    /**
     * Text appearance of the subtitle; -1 keeps the current one.
     */
    public void setSubtitleAppearance(@StyleRes int appearance) {
        subtitleAppearance = appearance;
        if (appearance != NO_APPEARANCE) {
            TextViewCompat.setTextAppearance(subTitleView, appearance);
        }
    }

    /**
     * A disabled row dims its texts and its left icon; the row still takes clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        float alpha = enabled ? 1f : DISABLED_ALPHA;
        titleView.setAlpha(alpha);
        subTitleView.setAlpha(alpha);
        if (leftIconView != null) {
            leftIconView.setEnabled(enabled);
        }
    }

    /**
     * Slot on the left ({@code left_content}); collapsed until something shown in it makes it
     * visible.
     */
    @NonNull
    protected FrameLayout getIconContainer() {
        return iconContainer;
    }

    @NonNull
    protected TextBodyView getTitleView() {
        return titleView;
    }

    /**
     * Icon view of the left slot for the item kinds that show an image there; a plain picture
     * unless a subclass chooses the round, vector or faded one.
     */
    @NonNull
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageView(getContext());
    }

    /**
     * The left icon view, created through {@link #onCreateLeftIcon()} when first needed.
     */
    @NonNull
    protected final AbstractIconImageView requireLeftIcon() {
        if (leftIconView == null) {
            leftIconView = onCreateLeftIcon();
            leftIconView.setEnabled(isEnabled());
            iconContainer.addView(leftIconView);
        }
        return leftIconView;
    }

    @Nullable
    protected final Drawable getLeftIconImage() {
        return leftIconView == null ? null : leftIconView.getImage();
    }

    /**
     * Shows the image in the left slot; null collapses the slot.
     */
    protected final void setLeftIconImage(@Nullable Drawable image) {
        requireLeftIcon().setImage(image);
        iconContainer.setVisibility(image == null ? GONE : VISIBLE);
    }
}
