package api.model;

/**
 * Reply of getPendingPopup; nothing reads its content.
 */
public final class PendingPopup {
}
