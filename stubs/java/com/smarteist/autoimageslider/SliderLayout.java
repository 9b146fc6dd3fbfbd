// Replacement for autoimageslider's SliderLayout (a library that can't be had here): shows one of its
// slides at a time and moves to the next every few seconds while on screen, with a row of dots
// under them marking the slide shown (filled, as the FILL indicator animation does).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides are inserted beneath the dot label, which stays the last child. show hides every slide
 * but the current one, and that slide's dot is filled only once FILL is set. The timer runs only
 * while the view is attached.
 */
public class SliderLayout extends FrameLayout {

    private static final long SLIDE_MILLIS = 4000;

    public enum Animations { FILL }

    private final List<SliderView> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView indicator;
    private Animations indicatorAnimation;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) show((current + 1) % slides.size());
            handler.postDelayed(this, SLIDE_MILLIS);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setIndicatorAnimation(Animations animation) {
        indicatorAnimation = animation;
        show(current);
    }

    public void addSliderView(SliderView sliderView) {
        slides.add(sliderView);
        addView(sliderView, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(current);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(next, SLIDE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        if (slides.isEmpty()) return;
        current = index;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            dots.append(i == index && indicatorAnimation == Animations.FILL ? "\u25CF " : "\u25CB ");
        }
        indicator.setText(dots.toString().trim());
    }
}
