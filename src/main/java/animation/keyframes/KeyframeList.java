/*
 * Wraps one list whose element type depends on the method reading it. createAnimator and isStatic
 * read Keyframe objects, findValueCallback reads HandlerEntry objects and findAssignableTypes
 * reads TypePair objects. The JSON constructor fills the list with JsonRecord wrappers. The two
 * lookup methods are synchronized on the instance and scan the list in order.
 */
package animation.keyframes;

import java.util.ArrayList;
import java.util.List;

import animations.BaseAnimation;
import animations.MultiModeAnimation;
import animations.PathAnimation;

import frames.Keyframe;

import handlers.ResourceHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import parsing.JsonRecord;

import registry.HandlerEntry;

import transcoding.TypePair;

public final class KeyframeList implements KeyframeValue {
   public final List keyframes;

   /**
    * Every type value produces the same empty list.
    */
   public KeyframeList(int type) {
      switch (type) {
         case 3:
            keyframes = new ArrayList();
            break;
         case 4:
            keyframes = new ArrayList();
            break;
         default:
            keyframes = new ArrayList();
            break;
      }
   }

   public KeyframeList(ArrayList callbacks) {
      this.keyframes = callbacks;
   }

   /**
    * Entries that are not JSON objects are skipped, and a null array gives an empty list.
    */
   public KeyframeList(JSONArray array) {
      ArrayList items = new ArrayList();
      if (array != null) {
         for (int index = 0; index < array.length(); index++) {
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
               items.add(new JsonRecord(object));
            }
         }
      }
      this.keyframes = items;
   }

   public final BaseAnimation createAnimator() {
      List list = this.keyframes;
      // Needs at least one element, since an empty list makes get(0) throw; only the first
      // keyframe decides the animator class.
      if (((Keyframe) list.get(0)).isStatic()) {
         return new MultiModeAnimation(list, 1);
      }
      return new PathAnimation(list);
   }

   @Override
   public final List getKeyframes() {
      return this.keyframes;
   }

   @Override
   public final boolean isStatic() {
      List list = this.keyframes;
      // Size is tested first, so an empty list returns false without indexing.
      return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
   }

   public final synchronized ResourceHandler findValueCallback(Class valueClass) {
      int size = keyframes.size();
      for (int i = 0; i < size; i++) {
         HandlerEntry callback = (HandlerEntry) keyframes.get(i);
         // The first entry whose data class equals or is a supertype of valueClass wins, so list
         // order sets priority; the method returns null when none matches.
         if (callback.dataClass.isAssignableFrom(valueClass)) {
            return callback.handler;
         }
      }
      return null;
   }

   public final synchronized ArrayList findAssignableTypes(Class valueType, Class keyframeType) {
      ArrayList assignableTypes = new ArrayList();
      // Example: valueType Integer with keyframeType Number returns [Number] at once, without
      // scanning the list.
      if (keyframeType.isAssignableFrom(valueType)) {
         assignableTypes.add(keyframeType);
         return assignableTypes;
      }
      List types = keyframes;
      for (int i = 0; i < types.size(); i++) {
         TypePair callbackType = (TypePair) types.get(i);
         // Each matching pair adds keyframeType again, so the result can hold duplicates; it stays
         // empty when nothing matches.
         boolean matches = callbackType.fromClass.isAssignableFrom(valueType) && keyframeType.isAssignableFrom(callbackType.toClass);
         if (matches) {
            assignableTypes.add(keyframeType);
         }
      }
      return assignableTypes;
   }
}
