/*
 * Holds the styleable array and its attribute indexes, so the view can pass the array to
 * obtainStyledAttributes and read each attribute by its index.
 */
package app.common2;

/**
 * Styleable attributes of {@link app.placeholder.ActionMessageView}: the R styleable and its indexes.
 */
public final class ActionMessageViewStyleable {
  /**
   * Each index below is a position in this array. Both come from the same generated R, so they
   * stay in step.
   */
  public static final int[] styleable = R.styleable.ActionMessageView;
  public static final int action = R.styleable.ActionMessageView_action;
  public static final int icon = R.styleable.ActionMessageView_icon;
  public static final int iconPadding = R.styleable.ActionMessageView_iconPadding;
  public static final int iconTint = R.styleable.ActionMessageView_iconTint;
  public static final int message = R.styleable.ActionMessageView_message;
  public static final int messageTextAppearance = R.styleable.ActionMessageView_messageTextAppearance;
  public static final int showAction = R.styleable.ActionMessageView_showAction;
}
