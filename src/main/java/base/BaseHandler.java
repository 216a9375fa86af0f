package base;

/**
 * Base of the push-payload handler; keeps the arity its subclass passes.
 */
public abstract class BaseHandler {
    public final int arity;

    public BaseHandler(int arity) {
        this.arity = arity;
    }
}
