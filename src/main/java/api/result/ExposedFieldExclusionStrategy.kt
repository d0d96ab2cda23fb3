package api.result

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Leaves out of the query string and the JSON body the fields that already travel as a path
 * value ([ExposedField]) or as a header ([JsonFieldName]).
 */
class ExposedFieldExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(ExposedField::class.java) != null ||
            f.getAnnotation(JsonFieldName::class.java) != null
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
