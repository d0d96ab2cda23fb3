/*
 * Callback interface for a showcase list, with four events: a reference selected, an operation
 * selected or repeated, and a category action. Every argument is marked non-null.
 */
package search;

import androidx.annotation.NonNull;

import showcase.element.ShowcaseCategory;

import ru.quasano.money.model.Operation;
import ru.quasano.money.showcase.model.ShowcaseReference;

public interface ShowcaseListener {

    void onShowcaseSelected(@NonNull ShowcaseReference reference);

    void onOperationSelected(@NonNull Operation operation);

    void onOperationRepeated(@NonNull Operation operation);

    void onShowcaseAction(@NonNull ShowcaseCategory category);

}
