package app.content.details;

import ag.d_2;

import cg.c_2;

public final class SecondEmitContinuation extends c_2 {
    public final ContentTabsCollector collector;
    public Object result;
    public int label;

    public SecondEmitContinuation(ContentTabsCollector contentTabsCollector, d_2 continuation) {
        super(continuation);
        this.collector = contentTabsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so the low state bits survive. For example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value. The resumed outcome is read from result.
        return this.collector.emit((Object) null, this);
    }
}
