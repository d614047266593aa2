/*
 * Immutable bundle of an animation's end state, vector converter and update function.
 */
package app.animation;

import e0.f0_2;

import e0.k0_2;

import e0.o_2;

import kotlin.jvm.functions.Function3;

public final class AnimationConfig {
 public final f0_2 endState;
 public final k0_2 vectorConverter;
 public final Function3 updateFunction;

 public AnimationConfig(
     f0_2 endState,
     k0_2 vectorConverter,
     o_2 updateFunction) {
  this.vectorConverter = vectorConverter;
  // This assignment compiles only because o_2 is a Function3 type, so any updateFunction passed in
  // can be invoked with three arguments.
  this.updateFunction = updateFunction;
  this.endState = endState;
 }

}
