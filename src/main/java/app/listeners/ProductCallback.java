package app.listeners;

/**
 * Outcome of a request: the result, an error message, or a failure message from the server.
 */
public interface ProductCallback<T> {
    void onSuccess(T result);

    void onError(String error);

    void onFailure(String message);
}
