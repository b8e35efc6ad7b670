/*
 * Builds one tab view per page of a ViewPager inside a horizontal strip and draws a thin bar under
 * the current page's tab. Tab selection stays in step with the pager both ways: clicking a tab
 * moves the pager, and the pager's page-change callback marks that tab selected and redraws.
 * setCustomTabView and setDistributeEvenly must be called before setViewPager, because the tabs
 * are inflated and sized only there. Indicator colours are read each time the strip is drawn.
 */
package a2z.Mobile.BaseMultiEvent.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one a page of a ViewPager; the selected tab is underlined in the indicator colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * Colours repeat by page index, so page i is underlined in colours[i % length]. With the
     * default single entry, every tab gets opaque white.
     */
    private int[] mIndicatorColors = {0xFFFFFFFF};
    private int mTabViewLayoutId, mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the strip to at least the scroll view's width, which lets evenly
        // distributed tabs share the whole width.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setSelectedIndicatorColors(int... colors) {
        mIndicatorColors = colors;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            ((TextView) tab.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (mDistributeEvenly) {
                // Width 0 with weight 1 gives every tab an equal share of the strip, and the
                // inflated height is kept.
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, tab.getLayoutParams().height, 1));
            }
            // The anonymous listener can capture only a final local, not the changing loop
            // counter.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab);
        }
        // This keeps the tabs in step when the page changes by swiping or by code, not only by tab
        // clicks.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The starting page's tab is marked here, since no page-change event fires for it.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        // Redraws so that dispatchDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The tabs are drawn first, so the underline lands on top of them.
        super.dispatchDraw(canvas);
        if (mViewPager == null) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        View tab = mTabStrip.getChildAt(position);
        mIndicatorPaint.setColor(mIndicatorColors[position % mIndicatorColors.length]);
        // The bar is three density-independent pixels thick, for example 6 px at density 2.0,
        // measured up from the bottom edge.
        int thickness = (int) (3 * getResources().getDisplayMetrics().density);
        canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), mIndicatorPaint);
    }
}
