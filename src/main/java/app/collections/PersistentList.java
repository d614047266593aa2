/*
 * Declares a list type whose editing operations all return a PersistentList as their result,
 * together with build and mutate, which work with the z0 types.
 */
package app.collections;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

import z0.f_2;

public interface PersistentList extends ReadOnlyList, Collection, KMappedMarker {

  PersistentList replace(int index, Object value);

  PersistentList insert(int index, Object value);

  PersistentList append(Object value);

  PersistentList appendAll(Collection collection);

  PersistentList removeAt(int index);

  f_2 build();

  PersistentList mutate(z0.b_2 function);
}
