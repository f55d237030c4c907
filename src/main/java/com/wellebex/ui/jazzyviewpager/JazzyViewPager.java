/*
 * Extends the support ViewPager so every page passes through one transformer that applies the
 * chosen TransitionEffect while pages scroll, and lets swipe paging be switched off. The
 * constructor installs the transformer once. setTransitionEffect only swaps the effect field, so
 * later scroll frames pick up the new effect. Both touch hooks check pagingEnabled before the base
 * pager sees any event.
 */
package com.wellebex.ui.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages move with a chosen transition effect; paging by swipe can be turned off.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, Tablet, ZoomIn, Accordion
    }

    private boolean pagingEnabled = true;
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing false keeps the pager's normal child drawing order. The anonymous transformer
        // forwards to transform, so each frame reads whatever effect is current.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public TransitionEffect getTransitionEffect() {
        return effect;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /** position: -1 (left of the screen) .. 0 (on screen) .. 1 (right of it). */
    private void transform(View page, float position) {
        // Position is clamped to -1..1, so a page far off screen gets the same transform as a page
        // just off screen. Rotation and scale are reset on every call, so switching effects leaves
        // no old rotation or scale behind. For example, ZoomIn at p = 0.5 gives a scale of 1 -
        // 0.15 = 0.85.
        float p = Math.max(-1f, Math.min(1f, position));
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        switch (effect) {
            case Tablet:
                page.setRotationY(30f * p);
                break;
            case ZoomIn:
                float scale = 1f - 0.3f * Math.abs(p);
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            case Accordion:
                // Accordion pins the pivot to the left edge for pages left of centre and to the
                // right edge otherwise, then shrinks the width to zero at |p| = 1. For example, p
                // = -0.25 gives scaleX 0.75 about the left edge.
                page.setPivotX(p < 0 ? 0 : page.getWidth());
                page.setScaleX(1f - Math.abs(p));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is off, false is returned without calling super, so the pager neither steals
        // touches from its children nor handles drags itself.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
