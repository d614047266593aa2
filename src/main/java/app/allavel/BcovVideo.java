/*
 * Immutable record of one video with nine required values and a map of custom fields. equals,
 * hashCode and toString read the same ten fields, so two videos whose field values are equal are
 * equal and hash alike.
 */
package app.allavel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
public final class BcovVideo {

    public final String id;
    public final String name;
    public final String description;
    public final String longDescription;
    /**
     * Compared with != in equals and hashed with Long.hashCode, which folds the high and low 32
     * bits together: 5000 hashes to 5000.
     */
    public final long duration;
    /**
     * Hashed with Boolean.hashCode, which gives 1231 for true and 1237 for false.
     */
    public final boolean offlineEnabled;
    public final String publishedAt;
    public final String updatedAt;
    public final String referenceId;
    /**
     * Only the constructor assigns it, and always with a LinkedHashMap, so toString lists entries
     * in insertion order; equals uses Map equality, which ignores that order.
     */
    public final Map customFields;

    /**
     * Every parameter except duration, offlineEnabled and customFields is checked for null, and a
     * failing check throws before any field is set.
     */
    public BcovVideo(String id, String name, String description, String longDescription, long duration, boolean offlineEnabled, String publishedAt, String updatedAt, String referenceId, LinkedHashMap customFields) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(longDescription, "longDescription");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        this.id = id;
        this.name = name;
        this.description = description;
        this.longDescription = longDescription;
        this.duration = duration;
        this.offlineEnabled = offlineEnabled;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.referenceId = referenceId;
        this.customFields = customFields;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // The instanceof test also returns false for null.
        if(!(other instanceof BcovVideo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((BcovVideo)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((BcovVideo)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.description, ((BcovVideo)other).description)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.longDescription, ((BcovVideo)other).longDescription)) {
            return false;
        }
        // Primitives are compared directly; the strings and the map go through areEqual.
        if(this.duration != ((BcovVideo)other).duration) {
            return false;
        }
        if(this.offlineEnabled != ((BcovVideo)other).offlineEnabled) {
            return false;
        }
        if(!Intrinsics.areEqual(this.publishedAt, ((BcovVideo)other).publishedAt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.updatedAt, ((BcovVideo)other).updatedAt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.referenceId, ((BcovVideo)other).referenceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.customFields, ((BcovVideo)other).customFields);
    }

    @Override
    public final int hashCode() {
        // Folds the first nine fields into a 31-based chain, multiplies the result once more by 31
        // and adds the map's hash last, so the map has weight 1, like the last field of a standard
        // chain.
        return this.customFields.hashCode() + (((((((((this.id.hashCode() * 0x1F + this.name.hashCode()) * 0x1F + this.description.hashCode()) * 0x1F + this.longDescription.hashCode()) * 0x1F + Long.hashCode(this.duration)) * 0x1F + Boolean.hashCode(this.offlineEnabled)) * 0x1F + this.publishedAt.hashCode()) * 0x1F + this.updatedAt.hashCode()) * 0x1F + this.referenceId.hashCode()) * 0x1F);
    }

    @Override
    public final String toString() {
        // The printed type name is BCOVVideo, and the map prints with its own toString.
        return "BCOVVideo(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", longDescription=" + this.longDescription + ", duration=" + this.duration + ", offlineEnabled=" + this.offlineEnabled + ", publishedAt=" + this.publishedAt + ", updatedAt=" + this.updatedAt + ", referenceId=" + this.referenceId + ", customFields=" + this.customFields + ")";
    }
}
