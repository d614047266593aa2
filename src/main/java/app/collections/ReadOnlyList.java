/*
 * Joins java.util.List with Kotlin's KMappedMarker and adds no methods.
 */
package app.collections;

import java.util.Collection;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyList extends List, Collection, KMappedMarker {}
