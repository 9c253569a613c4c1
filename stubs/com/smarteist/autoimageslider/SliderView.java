// Stand-in for the smarteist auto image slider library: shows one adapter page at a time and auto-cycles.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the adapter's current page as its only child: a holder is created with
 * onCreateViewHolder(this) and bound to the page position. startAutoCycle() moves to the next page
 * every 4 seconds, wrapping to page 0.
 */
public class SliderView extends FrameLayout {

    static final long CYCLE_DELAY_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) {
                showPage((position + 1) % count);
            }
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    private SliderViewAdapter<?> adapter;
    private int position;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows page 0 of the adapter, or nothing when it has no pages. */
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    /** Accepted and ignored: no indicator is drawn. */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** Accepted and ignored: pages change without animation. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Starts (or restarts) moving to the next page every 4 seconds. */
    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, CYCLE_DELAY_MS);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void showPage(int newPosition) {
        position = newPosition;
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            addView(createAndBind(adapter, newPosition));
        }
    }

    private <VH extends SliderViewAdapter.ViewHolder> View createAndBind(SliderViewAdapter<VH> pages, int page) {
        VH holder = pages.onCreateViewHolder(this);
        pages.onBindViewHolder(holder, page);
        return holder.itemView;
    }
}
