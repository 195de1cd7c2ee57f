/*
 * Declares a coordinator that can return its root coordinator and answer whether any resource is
 * set.
 */
package app.request;

/**
 * Coordinates a group of {@link Request}s.
 */
public interface RequestCoordinator {

    RequestCoordinator getRoot();

    void b(Request request);

    void e(Request request);

    boolean c(Request request);

    boolean f(Request request);

    boolean isAnyResourceSet();

    boolean g(Request request);
}
