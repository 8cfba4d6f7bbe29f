package app.prefetch;

/**
 * Holds the response handler a view model reuses for its requests (LazyViewModel.getRepository);
 * callers pass handler to the Retrofit call they enqueue.
 */
public final class PrefetchRepository {
    public final Object handler;

    public PrefetchRepository(Object handler) {
        this.handler = handler;
    }
}
