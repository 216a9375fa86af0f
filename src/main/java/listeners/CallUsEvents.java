package listeners;

/**
 * What the contact-us list hands its taps to; the contact screen's listener implements it.
 */
public interface CallUsEvents {
}
