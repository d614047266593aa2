/*
 * Joins java.util.Set with Kotlin's KMappedMarker and adds no methods.
 */
package app.collections;

import java.util.Collection;

import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlySet extends Set, Collection, KMappedMarker {}
