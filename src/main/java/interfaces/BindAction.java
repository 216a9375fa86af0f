package interfaces;

/**
 * The step CallUsActivity.bindField runs when the bound value is present.
 */
public interface BindAction {
    void run();
}
