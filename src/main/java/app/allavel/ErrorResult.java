/*
 * Stateless singleton BcovResult for the error case; INSTANCE is created once, when the class
 * loads.
 */
package app.allavel;

public final class ErrorResult extends BcovResult {

    public static final ErrorResult INSTANCE;

    static {
        INSTANCE = new ErrorResult();
    }

    @Override
    public final boolean equals(Object other) {
        // Any ErrorResult equals any other, which matches the fixed hash.
        return this == other || other instanceof ErrorResult;
    }

    @Override
    public final int hashCode() {
        return -434585519;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
