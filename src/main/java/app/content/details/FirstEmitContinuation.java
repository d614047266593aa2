package app.content.details;

import ag.d_2;

import app.page.viewmodel.PageFlowCollector;

import cg.c_2;

public final class FirstEmitContinuation extends c_2 {
    public final PageFlowCollector collector;
    public Object result;
    public int label;

    public FirstEmitContinuation(PageFlowCollector pageFlowCollector, d_2 continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the low bits of label. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value and this continuation. The resumed outcome stays in
        // result.
        return this.collector.emit((Object) null, this);
    }
}
