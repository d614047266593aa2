/*
 * Pairs a list of videos with a list of errors and gives value equality over both lists.
 */
package app.allavel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class BcovVideoList {

    public final List videos;
    public final List errors;

    public BcovVideoList(List videos, List errors) {
        this.videos = videos;
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BcovVideoList)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.videos, ((BcovVideoList)other).videos)) {
            return false;
        }
        // Uses List.equals, so both order and elements matter.
        return Intrinsics.areEqual(this.errors, ((BcovVideoList)other).errors);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: videos hashing to 2 and errors hashing to 3 give 2*31+3 =
        // 65.
        return this.errors.hashCode() + this.videos.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "BCOVVideoList(videos=" + this.videos + ", errors=" + this.errors + ")";
    }
}
