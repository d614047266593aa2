/*
 * Stateless singleton BcovResult for the no-error case; INSTANCE is built once when the class
 * loads.
 */
package app.allavel;

public final class NoErrorResult extends BcovResult {

    public static final NoErrorResult INSTANCE;

    static {
        INSTANCE = new NoErrorResult();
    }

    @Override
    public final boolean equals(Object other) {
        // Any two NoErrorResult objects compare equal, matching the constant hash.
        return this == other || other instanceof NoErrorResult;
    }

    @Override
    public final int hashCode() {
        return -1754610480;
    }

    @Override
    public final String toString() {
        return "NoError";
    }
}
