package app.types;

/**
 * Type token: subclassed anonymously to carry the result type T of a request.
 */
public abstract class ResultType<T> {
}
