package x4;

import flexjson.transformer.AbstractTransformer;

/**
 * Registered for null values: writes nothing, name included, so fields that are null are left out
 * of the JSON instead of being written as {@code null}.
 */
public class NullTransformer extends AbstractTransformer {

    @Override
    public Boolean isInline() {
        return true;
    }

    @Override
    public void transform(Object object) {
        // Inline and silent: the field is skipped.
    }
}
