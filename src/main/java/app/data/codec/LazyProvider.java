/*
 * Creates the xa.Cache on the first get() call through the factory, using double-checked locking
 * on a volatile field so that concurrent callers receive one shared instance; later calls return
 * it without locking.
 */
package app.data.codec;

public final class LazyProvider {
    public volatile xa.Cache cached;
    public final xa.CacheFactory factory;

    public LazyProvider(xa.CacheFactory factory) {
        this.factory = factory;
    }

    public final xa.Cache get() {
        if (this.cached == null) {
            synchronized (this) {
                if (this.cached == null) {
                    this.cached = this.factory.create();
                }
                // Fall back to a default when the factory yields nothing.
                if (this.cached == null) {
                    this.cached = new o9.DefaultValue(19);
                }
            }
        }
        return this.cached;
    }
}
