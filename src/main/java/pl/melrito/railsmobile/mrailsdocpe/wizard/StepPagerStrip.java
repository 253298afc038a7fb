/*
 * Draws the wizard progress as equal rectangles across the padded width and turns taps into page
 * choices. The setters only store a value and invalidate, so the owner must call them whenever the
 * pager changes; a tap never moves the current page itself, it only reports the index.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.R;

/**
 * A row of tabs, one for each wizard page, the current one highlighted. Tapping a tab tells the
 * listener that page's index.
 */
public class StepPagerStrip extends View {

    private int pageCount;
    private int currentPage;
    private WizardPageListener listener;

    private final float tabHeight;
    private final float tabSpacing;
    private final Paint previousTabPaint = new Paint();
    private final Paint selectedTabPaint = new Paint();
    private final Paint nextTabPaint = new Paint();

    public StepPagerStrip(Context context) {
        this(context, null);
    }

    public StepPagerStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepPagerStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabHeight = getResources().getDimension(R.dimen.step_pager_tab_height);
        tabSpacing = getResources().getDimension(R.dimen.step_pager_tab_spacing);
        previousTabPaint.setColor(ContextCompat.getColor(context, R.color.step_pager_previous_tab_color));
        selectedTabPaint.setColor(ContextCompat.getColor(context, R.color.step_pager_selected_tab_color));
        nextTabPaint.setColor(ContextCompat.getColor(context, R.color.step_pager_next_tab_color));
    }

    public void setOnPageSelectedListener(WizardPageListener listener) {
        this.listener = listener;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    private float getTabWidth() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Tabs share the width left after pageCount - 1 gaps: 300 px wide, 3 pages and 10 px
        // spacing give (300 - 20) / 3 ≈ 93.3 px each. Callers check pageCount > 0 first, as zero
        // would divide by zero.
        return (width - tabSpacing * (pageCount - 1)) / pageCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounded up so a fractional dimension never clips the tab.
        int height = (int) Math.ceil(tabHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float tabWidth = getTabWidth();
        float top = getPaddingTop();
        float left = getPaddingLeft();
        for (int i = 0; i < pageCount; i++) {
            // A currentPage at or past pageCount paints every tab in the previous color.
            Paint paint = i < currentPage ? previousTabPaint
                    : i == currentPage ? selectedTabPaint : nextTabPaint;
            canvas.drawRect(left, top, left + tabWidth, top + tabHeight, paint);
            left += tabWidth + tabSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Each tab plus its gap is one slot: with 93.3 px tabs and 10 px gaps, x = 120 gives
            // 120 / 103.3 = 1, the second tab; a tap in a gap counts for the tab before it.
            int index = (int) ((event.getX() - getPaddingLeft()) / (getTabWidth() + tabSpacing));
            // Clamps taps in the padding or past the last slot to the first or last page.
            index = Math.max(0, Math.min(pageCount - 1, index));
            if (listener != null) {
                listener.selectPage(index);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }
}
