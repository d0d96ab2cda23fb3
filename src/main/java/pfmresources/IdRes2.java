package pfmresources;

/**
 * Resource ids that callers read as {@code IdRes2.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdRes2 {

    public static final int item_months = R.id.item_months;

    private IdRes2() {
    }
}
