package app.common2;

/**
 * Theme attributes of {@link app.placeholder.ActionMessageView}: its default style and its button's scheme colour.
 */
public final class ActionMessageViewAttrs {
  public static final int defaultStyleAttr = R.attr.actionMessageViewStyle;
  public static final int schemeColorAttr = R.attr.colorAccent;
}
