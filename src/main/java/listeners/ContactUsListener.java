package listeners;

/**
 * Listener of the contact-us list; the ticket row reads its activity (see CallUsListener).
 */
public interface ContactUsListener {
}
