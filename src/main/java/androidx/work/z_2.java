/*
 * Builds work requests: the constructor assigns a random UUID, creates a p6.j_2 from that id and
 * the class name, and records the class name in c. a() wraps this builder in an s_2, then renews
 * the id and rebuilds b from the old one, so each later a() call gets a fresh id.
 */
package androidx.work;

import java.util.HashSet;
import java.util.UUID;

public abstract class z_2 {
    public final HashSet c;
    public p6.j_2 b;
    public UUID a;

    public z_2(Class klass) {
        super();
        this.c = new HashSet();
        this.a = UUID.randomUUID();
        this.b = new p6.j_2(this.a.toString(), klass.getName());
        this.c.add(klass.getName());
    }

    public final s_2 a() {
        s_2 req = new s_2((r_2)this);
        d_2 constraints = this.b.j;
        boolean hasContentUriTriggers = false;
        if(constraints.h.a.size() > 0) {
            hasContentUriTriggers = true;
        }

        if(constraints.d) {
            hasContentUriTriggers = true;
        }

        if(constraints.b) {
            hasContentUriTriggers = true;
        }

        if(constraints.c) {
            hasContentUriTriggers = true;
        }

        // An expedited request (b.q) with content URI triggers or any of the d, b or c flags is
        // rejected, and the id is then left unchanged.
        if(this.b.q && hasContentUriTriggers) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        else {
            this.a = UUID.randomUUID();
            this.b = new p6.j_2(this.b);
            this.b.a_2 = this.a.toString();
            return req;
        }
    }
}
