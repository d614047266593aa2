package app.account;

import ag.d_2;
import cg.c_2;

public final class CollectContinuation extends c_2 {
    public Object               result;
    public int                  label;
    public final PackageTypeFilterCollector this$0;

    public CollectContinuation(PackageTypeFilterCollector packageTypeFilterCollector, d_2 continuation) {
        super(continuation);
        this.this$0 = packageTypeFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Same steps as EmitContinuation: stores the result, sets label's top bit and re-enters
        // emit, not a separate collect path.
        return this.this$0.emit(null, this);
    }
}
