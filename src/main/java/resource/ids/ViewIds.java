/*
 * Four consecutive integer id constants, each one greater than the previous.
 */
package resource.ids;

public final class ViewIds {

	public static final int firstViewId = 2131296256;

	public static final int secondViewId = 2131296257;

	public static final int thirdViewId = 2131296258;

	public static final int fourthViewId = 2131296259;

}
