package app.request;

/**
 * A request to load a resource asynchronously.
 */
public interface Request {

    void a();

    void b();

    /** Returns true if a load is in progress. */
    boolean isRunning();

    boolean c();

    boolean d();

    void clear();
}
