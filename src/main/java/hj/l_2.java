/*
 * Declares five shared u_2 constants, each built once from a label and the number 2, so every user
 * gets the same instances.
 */
package hj;

import la.u_2;

public abstract class l_2 {
    public static final u_2 a = new u_2("STATE_REG", 2);
    public static final u_2 b = new u_2("STATE_COMPLETED", 2);
    public static final u_2 c = new u_2("STATE_CANCELLED", 2);
    public static final u_2 d = new u_2("NO_RESULT", 2);
    public static final u_2 e = new u_2("PARAM_CLAUSE_0", 2);
}
