package auth;

/**
 * One auth request's state, handed from the request to its timeout task.
 */
public class AuthConfig {
    /**
     * Set once the request's listener has had its answer, the timeout result included; a timeout
     * after that reports nothing.
     */
    public boolean answered;
}
