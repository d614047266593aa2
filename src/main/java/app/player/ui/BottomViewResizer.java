package app.player.ui;

import android.view.View;
import android.view.ViewGroup;

import jg.Function2;

/**
 * Sizes the bottom view so that it and the seek bar together fill the height given by
 * sizeProvider.
 */
public final class BottomViewResizer extends cg.h_2 implements Function2 {
    public final PlayerController controller;
    public final v0.f1_2 sizeProvider;

    public BottomViewResizer(PlayerController playerController, v0.f1_2 sizeProvider, ag.d_2 continuation) {
        super(2, continuation);
        this.controller = playerController;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final ag.d_2 create(Object value, ag.d_2 continuation) {
        return new BottomViewResizer(this.controller, this.sizeProvider, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope value is not used; the copy only carries over controller and sizeProvider.
        BottomViewResizer bottomViewResizer = (BottomViewResizer) create((aj.f0_2) scope, (ag.d_2) continuation);
        wf.a0_2 unit = wf.a0_2.a;
        bottomViewResizer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bg.a suspended = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(result);
        PlayerController playerController = this.controller;
        View view = playerController.bottomView;
        // Both views must be set before this runs; either one missing ends in throw null.
        if (view == null) {
            ig.a.y0("bottomView");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = ((v0.s2_2) this.sizeProvider).h();
        View seekBar = playerController.seekBar;
        if (seekBar != null) {
            // The bottom view fills the available height minus the seek bar.
            layoutParams.height = height - seekBar.getHeight();
            view.setLayoutParams(layoutParams);
            return wf.a0_2.a;
        }
        ig.a.y0("seekBar");
        throw null;
    }
}
