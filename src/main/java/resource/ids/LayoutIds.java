/*
 * Integer id constants; the second is read from the generated R attribute class instead of being a
 * literal.
 */
package resource.ids;

public final class LayoutIds {

	public static final int firstLayoutId = 2130969796;

	public static final int secondLayoutId = io.you.money.R.attr.layout_ids_second_layout_id;

}
