package roach.core.log;

/**
 * Value created on first access and cached afterwards.
 */
public abstract class LazyValue {
    private Object value;

    protected abstract Object create();

    /**
     * create() runs once and its result is cached. A null result is not cached, so create() runs
     * again on the next get(). Concurrent callers wait on this object's lock.
     */
    public final Object get() {
        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }
}
