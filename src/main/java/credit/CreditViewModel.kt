package credit

/**
 * Sealed, so every credit screen item is one of the subclasses declared in this package.
 */
internal sealed class CreditViewModel
