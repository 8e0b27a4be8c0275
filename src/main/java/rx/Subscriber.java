package rx;

/**
 * Receives push-based notifications from Observables.
 * 
 * @param <T> the type of items the Subscriber expects to observe
 */
public abstract class Subscriber<T> implements Observer<T> {

    /**
     * Long.MIN_VALUE marks the unset state, so it cannot also serve as a real value.
     */
    private static final Long NOT_SET = Long.MIN_VALUE;

}
