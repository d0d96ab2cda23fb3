package labels

/**
 * Marks a type that carries text shown to the user.
 */
interface Labeled
