/*
 * Immutable holder for a list of actions whose equality and hash come from that list, with EMPTY
 * as a shared instance built on Kotlin's empty list.
 */
package details.viewstate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class ActionsViewState {
   public static final ActionsViewState EMPTY = new ActionsViewState(EmptyList.INSTANCE);

   public final List actions;

   public ActionsViewState(List actions) {
      // A null list throws here, so actions is never null afterwards.
      Intrinsics.checkNotNullParameter(actions, "actions");
      this.actions = actions;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionsViewState)) {
         return false;
      } else {
         ActionsViewState that = (ActionsViewState)other;
         // areEqual compares with equals, so two states with equal lists are equal even when the
         // lists are different objects.
         if (!Intrinsics.areEqual(this.actions, that.actions)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      return this.actions.hashCode();
   }

   public final String toString() {
      return "ActionsViewState(actions=" + this.actions + ")";
   }
}
