package com.solsalio.View;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener {
    private SlidingPanel panel;

    PanelToggleListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.state = PanelState.ABOUT_TO_ANIMATE;

        // contentVisible keeps the visibility from before this click, because content is forced
        // visible before settleTask runs.
        panel.contentVisible = (panel.content.getVisibility() == View.VISIBLE);

        if (!panel.contentVisible)
            panel.content.setVisibility(View.VISIBLE);

        panel.post(panel.settleTask);
    }
}
