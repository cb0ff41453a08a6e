package com.solsalio.View;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener {
    private AdCard panel;

    PanelToggleListener(AdCard panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.state = PanelState.ABOUT_TO_ANIMATE;

        // contentWasVisible keeps the visibility from before this click, because contentView is forced
        // visible before flingRunnable runs.
        panel.contentWasVisible = (panel.contentView.getVisibility() == View.VISIBLE);

        if (!panel.contentWasVisible)
            panel.contentView.setVisibility(View.VISIBLE);

        panel.post(panel.flingRunnable);
    }
}
