package listeners;

/**
 * Marker for the call-us screen's events; it declares no handlers.
 */
public interface CallUsEvents {
}
