/*
 * Click handler that swaps two constraint layouts, making the first visible and removing the
 * second from the layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSwapClickListener implements View.OnClickListener {
    public final ConstraintLayout shownView;
    public final ConstraintLayout hiddenView;

    public ViewSwapClickListener(
            ConstraintLayout shownView,
            ConstraintLayout hiddenView
    ) {
        this.shownView = shownView;
        this.hiddenView = hiddenView;
    }

    /**
     * Either view may be null; a null one is skipped and the other is still updated.
     */
    @Override
    public final void onClick(View v) {
        // Show the first view and hide the second one.
        if (shownView != null) {
            shownView.setVisibility(View.VISIBLE);
        }
        if (hiddenView != null) {
            // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
            hiddenView.setVisibility(View.GONE);
        }
    }
}
