/*
 * Stateless singleton BcovResult for the geo-block case, with INSTANCE built once at class load.
 */
package app.allavel;

public final class GeoBlockResult extends BcovResult {

    public static final GeoBlockResult INSTANCE;

    static {
        INSTANCE = new GeoBlockResult();
    }

    @Override
    public final boolean equals(Object other) {
        // Every GeoBlockResult is equal to every other, consistent with the constant hash.
        return this == other || other instanceof GeoBlockResult;
    }

    @Override
    public final int hashCode() {
        return -1295273773;
    }

    @Override
    public final String toString() {
        return "GeoBlock";
    }
}
