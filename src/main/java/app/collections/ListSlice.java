/*
 * Read-through window over a ReadOnlyList: index i maps to offset + i in the backing list, so
 * reads always reflect the backing list's current contents.
 */
package app.collections;

import java.util.List;

import java.util.Objects;

import kotlin.collections.AbstractList;

public final class ListSlice extends AbstractList implements ReadOnlyList {
  public final ReadOnlyList list;
  public final int offset;
  public final int size;

  public ListSlice(ReadOnlyList list, int s, int l) {
    this.list = list;
    this.offset = s;

    // Requires 0 <= s <= l <= list.size(), otherwise IndexOutOfBoundsException; for example s=2,
    // l=5 on a 10-element list gives a size of 3.
    Objects.checkFromToIndex(s, l, list.size());
    this.size = l - s;
  }


  @Override
  public final int getSize() {
    return this.size;
  }

  @Override
  public final Object get(int i) {
     Objects.checkIndex(i, this.size);
     return this.list.get(this.offset + i);
  }

  @Override
  public final List subList(int i, int i2) {
     Objects.checkFromToIndex(i, i2, this.size);
     int i3 = this.offset;
     // Offsets are added onto the backing list so slices never nest: subList(1, 3) of a slice
     // starting at 2 becomes a slice 3..5 of the original list.
     return new ListSlice(this.list, i3 + i, i3 + i2);
  }
}
