/*
 * On click, hides one layout (GONE, so it frees its space) and shows another. Either layout may be
 * null and is then skipped.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlsVisibilityListener implements View.OnClickListener {
    public final ConstraintLayout hiddenLayout;

    public final ConstraintLayout shownLayout;

    public ControlsVisibilityListener(ConstraintLayout hiddenLayout,
            ConstraintLayout shownLayout) {
        this.hiddenLayout = hiddenLayout;
        this.shownLayout = shownLayout;
    }

    @Override
    public final void onClick(View view) {
        if (hiddenLayout != null) {
            hiddenLayout.setVisibility(View.GONE);
        }

        // Showing runs after hiding, so if both fields refer to the same layout it ends up
        // visible.
        if (shownLayout != null)
            shownLayout.setVisibility(View.VISIBLE);
    }
}
