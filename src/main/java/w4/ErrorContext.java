package w4;

/**
 * Context of an error of a remote management request; a response holder that carries one is not
 * successful.
 */
public class ErrorContext {
}
