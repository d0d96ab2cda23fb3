/*
 * Integer style id constants. Three are fixed literals, and the question text appearance is read
 * from the generated R style class.
 */
package resource.ids;

import io.you.money.R;

public final class StyleIds {

	public static final int firstStyleId = 2132083358;
	public static final int secondStyleId = 2132083363;
	public static final int thirdStyleId = 2132083827;

	/**
	 * Text appearance of a questionnaire question.
	 */
	public static final int questionTextAppearance = R.style.CreditQuestionTextAppearance;

}
