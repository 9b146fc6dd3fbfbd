/*
 * Keeps D-pad focus on one remembered item. selectedPosition follows every item that gains focus,
 * and requestFocus and addFocusables send incoming focus to it. setItemSelected leaves a
 * pendingFocus that onLayout consumes once that item's view exists. A window-wide focus listener,
 * registered only while attached, restyles the items that lose and gain focus. Key and scroll
 * events become click and scroll start/end callbacks.
 */
package com.fenvatix.fofiboxtv.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * RecyclerView for D-pad grids. Focus stays on its items: a focus request on the list, or focus
 * coming in from outside, lands on the selected item. The focused item is drawn scaled by
 * setSelectedScale and on top of its neighbours. DPAD_CENTER/ENTER on an item is reported as
 * onItemViewClick on key-up (the item's own click listener does not see it), and focus moving
 * between items as onItemViewFocusChanged.
 */
public class TvRecyclerView extends RecyclerView {
    private float selectedScale = 1f;
    /**
     * Adapter position of the last focused item. It starts at 0, so focus entering before any
     * selection goes to the first item if that item is laid out.
     */
    private int selectedPosition = 0;
    /**
     * Position waiting to be focused after the next layout; NO_POSITION means nothing is pending.
     */
    private int pendingFocus = NO_POSITION;
    /**
     * Previous scroll state, kept so onScrollStart fires only on the move away from idle.
     */
    private int lastScrollState = SCROLL_STATE_IDLE;
    private OnItemStateListener itemStateListener;
    private onScrollStateListener scrollStateListener;
    /**
     * Sees every focus change in the window, not just this list's. itemFocusChanged drops views
     * that are not inside one of this list's items.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // The old view is handled first, so when focus moves between two items the listener
            // gets the loss before the gain.
            itemFocusChanged(oldFocus, false);
            itemFocusChanged(newFocus, true);
        }
    };

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelectedScale(float scale) {
        selectedScale = scale;
    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        itemStateListener = listener;
    }

    public void setOnScrollStateListener(onScrollStateListener listener) {
        scrollStateListener = listener;
    }

    /**
     * Scrolls to the position and focuses its item once it is laid out.
     */
    public void setItemSelected(int position) {
        // Both fields are set. selectedPosition makes later focus entry target this item, and
        // pendingFocus makes onLayout focus it once its view exists after the scroll.
        selectedPosition = pendingFocus = position;
        scrollToPosition(position);
        // Asks for a layout pass, in which onLayout tries to focus pendingFocus.
        requestLayout();
    }

    private View itemAt(int position) {
        // Null when there is no layout manager or the position's view is not currently laid out,
        // for example while it is off-screen.
        return getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
    }

    private void itemFocusChanged(View focus, boolean gainFocus) {
        // Maps a focused descendant to the item view that holds it. Views outside this list give
        // null and are ignored.
        View item = focus == null ? null : findContainingItemView(focus);
        if (item == null) {
            return;
        }
        float scale = gainFocus ? selectedScale : 1f;
        item.setScaleX(scale);
        item.setScaleY(scale);
        // translationZ 1 draws the scaled item above its neighbours; 0 puts it back in normal
        // order.
        item.setTranslationZ(gainFocus ? 1f : 0f);
        // Can be NO_POSITION, for example for an item being removed. In that case selectedPosition
        // becomes NO_POSITION and later focus entry falls back to the default search.
        int position = getChildAdapterPosition(item);
        if (gainFocus) {
            selectedPosition = position;
        }
        if (itemStateListener != null) {
            itemStateListener.onItemViewFocusChanged(gainFocus, item, position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // If the pending item is still not laid out, pendingFocus is kept and tried again on the
        // next layout.
        View item = itemAt(pendingFocus);
        if (item != null) {
            pendingFocus = NO_POSITION;
            item.requestFocus();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        View item = itemAt(selectedPosition);
        // Tries the remembered item first. If it is not laid out or refuses focus, the
        // RecyclerView's own focus handling is used.
        return (item != null && item.requestFocus()) || super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Only while focus is outside the list is the single remembered item offered, so D-pad
        // entry lands on it. Inside the list, all items stay available for item-to-item moves.
        View item = hasFocus() ? null : itemAt(selectedPosition);
        if (item != null && item.isFocusable()) {
            views.add(item);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        View item = getFocusedChild();
        // Both DOWN and UP of centre/enter are consumed here, so neither reaches the item's own
        // click listener. With no listener or no focused child, the key passes on normally.
        if (itemStateListener != null && item != null && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            // The click fires on key-up only, once per press; the repeated DOWN events of a held
            // key are swallowed.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                itemStateListener.onItemViewClick(item, getChildAdapterPosition(item));
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Idle reports onScrollEnd; any other state reports onScrollStart only if the previous
        // state was idle. For example, IDLE→DRAGGING→SETTLING gives one start, and SETTLING→IDLE
        // then gives one end.
        if (scrollStateListener != null && state == SCROLL_STATE_IDLE) {
            scrollStateListener.onScrollEnd(getFocusedChild());
        } else if (scrollStateListener != null && lastScrollState == SCROLL_STATE_IDLE) {
            scrollStateListener.onScrollStart(getFocusedChild());
        }
        // Updated even when no listener is set, so a listener added mid-scroll gets no extra
        // start.
        lastScrollState = state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so focus callbacks arrive only while
        // the list is attached.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        super.onDetachedFromWindow();
    }

    public interface OnItemStateListener {
        void onItemViewClick(View view, int position);

        void onItemViewFocusChanged(boolean gainFocus, View view, int position);
    }

    public interface onScrollStateListener {
        void onScrollStart(View currentFocused);

        void onScrollEnd(View currentFocused);
    }
}
