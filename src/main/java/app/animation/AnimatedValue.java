/*
 * Pairs a Float value, stored as Object, with the o_2 animation that goes with it.
 */
package app.animation;

import app.ui2.o_2;

public final class AnimatedValue {
    public final o_2 animation;
    public final Object value;


    public AnimatedValue(Float f, o_2 animation) {
        this.value = f;
        this.animation = animation;
    }

}
