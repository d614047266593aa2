/*
 * Immutable value made of four required strings. equals, hashCode and toString all read the same
 * four fields, so equal errors hash alike.
 */
package app.allavel;
import kotlin.jvm.internal.Intrinsics;

public final class BcovError {

    public final String geo;
    public final String code;
    public final String subCode;
    public final String message;

    /**
     * Each checkNotNullParameter throws on a null argument before any field is assigned, so all
     * four fields are non-null afterwards.
     */
    public BcovError(String geo, String code, String subCode, String message) {
        Intrinsics.checkNotNullParameter(geo, "geo");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(subCode, "subCode");
        Intrinsics.checkNotNullParameter(message, "message");
        this.geo = geo;
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BcovError)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.geo, ((BcovError)other).geo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.code, ((BcovError)other).code)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.subCode, ((BcovError)other).subCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((BcovError)other).message);
    }

    @Override
    public final int hashCode() {
        // Same as the usual 31-based chain ((geo*31+code)*31+subCode)*31+message, wrapping on
        // overflow; with every field hashing to 1 it gives 30784.
        return this.message.hashCode() + ((this.geo.hashCode() * 0x1F + this.code.hashCode()) * 0x1F + this.subCode.hashCode()) * 0x1F;
    }

    @Override
    public final String toString() {
        // The printed type name is BCOVError, not the class name.
        StringBuilder builder = new StringBuilder("BCOVError(geo=");
        builder.append(this.geo);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", subCode=");
        builder.append(this.subCode);
        builder.append(", message=");
        return builder.append(this.message).append(")").toString();
    }
}
