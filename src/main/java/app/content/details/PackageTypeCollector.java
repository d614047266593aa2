package app.content.details;

import app1001.common.domain.model.subscription.PackageType;

import jg.Function2;

import wf.a0_2;

/**
 * Reacts to each emitted package type by reloading content. The emitted value itself is discarded,
 * because create never stores it.
 */
public final class PackageTypeCollector extends cg.h_2 implements Function2 {
    public final EpisodeViewModel viewModel;

    public PackageTypeCollector(EpisodeViewModel episodeViewModel, ag.d_2 continuation) {
        super(2, continuation);
        this.viewModel = episodeViewModel;
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        return new PackageTypeCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object packageType, Object continuation) {
        // A fresh instance runs per emission, and invokeSuspend runs straight through without
        // suspending, so unit is always returned.
        PackageTypeCollector packageTypeCollector = (PackageTypeCollector) create((PackageType) packageType, (ag.d_2) continuation);
        a0_2 unit = a0_2.a;
        packageTypeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        this.viewModel.loadContent();
        return a0_2.a;
    }
}
