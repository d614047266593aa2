package app.content.details;

import ag.d_2;

import app.page.viewmodel.PageFlowCollector;

import cg.c_2;

public final class EmitContinuation extends c_2 {
    public final PageFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(PageFlowCollector pageFlowCollector, d_2 continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so the low state bits survive. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value. The resumed outcome is read from result.
        return this.collector.emit((Object) null, this);
    }
}
