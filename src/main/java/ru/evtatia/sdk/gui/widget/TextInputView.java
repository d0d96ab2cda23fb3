package ru.evtatia.sdk.gui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Text field of the design system: a floating label above the input, a hint shown inside the
 * empty field while it is focused, an error line below, and optional action icons after the field
 * (see {@link #addAction}).
 */
public class TextInputView extends LinearLayout {

    private static final float ACTION_SIZE_DP = 48f;

    /** Value of displayedActionId while every action follows its own condition. */
    private static final int NO_DISPLAYED_ACTION = -1;

    @NonNull
    private final TextInputLayout inputLayout;

    @NonNull
    private final EditText editText;

    /** Holds the icons of addAction, after the field. */
    @NonNull
    private final LinearLayout actionsLayout;

    /** Each action icon with the condition under which it is shown. */
    private final List<Action> actions = new ArrayList<>();

    /**
     * Id of the action shown by {@link #displayAction} in place of all others, or
     * NO_DISPLAYED_ACTION while each action follows its condition.
     */
    private int displayedActionId = NO_DISPLAYED_ACTION;

    public TextInputView(@NonNull Context context) {
        this(context, null);
    }

    public TextInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inputLayout = new TextInputLayout(context);
        editText = new TextInputEditText(inputLayout.getContext());
        inputLayout.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        actionsLayout = new LinearLayout(context);
        actionsLayout.setOrientation(HORIZONTAL);
        actionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActions();
            }
        });
    }

    @NonNull
    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    @NonNull
    public EditText getEditText() {
        return editText;
    }

    @Nullable
    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(@Nullable CharSequence text) {
        editText.setText(text);
    }

    @Nullable
    public CharSequence getError() {
        return inputLayout.getError();
    }

    /**
     * Shown under the field in the error colour; null removes it.
     */
    public void setError(@Nullable CharSequence error) {
        inputLayout.setError(error);
    }

    @Nullable
    public CharSequence getLabel() {
        return inputLayout.getHint();
    }

    /**
     * The label above the input, drawn inside the field while it is empty and unfocused.
     */
    public void setLabel(@Nullable CharSequence label) {
        inputLayout.setHint(label);
    }

    @Nullable
    public CharSequence getHint() {
        return inputLayout.getPlaceholderText();
    }

    /**
     * Placeholder text shown inside the empty field while it has focus.
     */
    public void setHint(@Nullable CharSequence hint) {
        inputLayout.setPlaceholderText(hint);
    }

    /**
     * Adds an icon after the field that calls the listener when tapped. The icon is shown only
     * while isVisible holds for the input; it is checked again after every text change.
     */
    public void addAction(
            @DrawableRes int icon,
            @NonNull Function1<? super EditText, Boolean> isVisible,
            @NonNull OnClickListener listener) {
        ImageView actionView = new ImageView(getContext());
        actionView.setImageResource(icon);
        actionView.setScaleType(ImageView.ScaleType.CENTER);
        actionView.setOnClickListener(listener);
        addAction(actionView, isVisible);
    }

    /**
     * Adds a view after the field, shown while isVisible holds for the input, and returns its id
     * for {@link #displayAction}.
     */
    public int addAction(@NonNull View view, @NonNull Function1<? super EditText, Boolean> isVisible) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ACTION_SIZE_DP,
                getResources().getDisplayMetrics());
        actionsLayout.addView(view, new LayoutParams(size, size));
        actions.add(new Action(view, isVisible));
        updateActions();
        return actions.size() - 1;
    }

    /**
     * Shows only the action with the given id (returned by addAction), whatever the conditions
     * say, until {@link #displayAppropriateAction} is called.
     */
    public void displayAction(int id) {
        displayedActionId = id;
        updateActions();
    }

    /**
     * Returns every action to its own condition after {@link #displayAction}.
     */
    public void displayAppropriateAction() {
        displayedActionId = NO_DISPLAYED_ACTION;
        updateActions();
    }

    public void addTextChangedListener(@NonNull TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * Focus changes of the input itself; the view around it never takes focus.
     */
    public void setInputOnFocusChangeListener(@Nullable OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    /**
     * Forwarded to the input, which is what gains and loses focus.
     */
    @Override
    public void setOnFocusChangeListener(@Nullable OnFocusChangeListener listener) {
        setInputOnFocusChangeListener(listener);
    }

    /**
     * Stops the label from sliding between its two positions; it jumps instead.
     */
    public void disableHintAnimation() {
        inputLayout.setHintAnimationEnabled(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        inputLayout.setEnabled(enabled);
        editText.setEnabled(enabled);
        for (Action action : actions) {
            action.view.setEnabled(enabled);
        }
    }

    private void updateActions() {
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            boolean visible = displayedActionId == NO_DISPLAYED_ACTION
                    ? action.isVisible.invoke(editText)
                    : displayedActionId == i;
            action.view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static final class Action {
        @NonNull
        final View view;
        @NonNull
        final Function1<? super EditText, Boolean> isVisible;

        Action(@NonNull View view, @NonNull Function1<? super EditText, Boolean> isVisible) {
            this.view = view;
            this.isVisible = isVisible;
        }
    }
}
