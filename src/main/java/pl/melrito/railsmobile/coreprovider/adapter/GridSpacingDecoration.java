/*
 * Gives every item the same margin on all four sides, 8 dp in pixels: at a density of 2.5 that is
 * round(20.0) = 20 px, so adjacent cards stand 40 px apart.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cards of a menu grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
