package swipe;

import android.view.View;

import accessibility.ViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import viewutil.ViewPropertyAnimation;
import viewutil.ViewUtils;

/**
 * Accessibility command that dismisses a view by sliding it one full width sideways and making it
 * transparent.
 */
public class SwipeDismissHelper implements ViewCommand {

    public final SwipeDismissBehavior
            behavior;

    public SwipeDismissHelper(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View child, ViewCommand.Arguments view_interface) {
        // Returns false and leaves the child untouched when this check on the behavior fails.
        if (behavior.s(child)) {
            WeakHashMap<View, ViewPropertyAnimation> weakHashMap = ViewUtils.animators;
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = behavior.c;
            // Direction 0 under RTL, or 1 under LTR, gives a negative (leftward) offset; every
            // other combination slides right.
            boolean dismissToStart = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int childWidth = child.getWidth();
            // Slide the view off screen in the swipe direction and hide it
            ViewUtils.offsetLeftAndRight(child, dismissToStart ? -childWidth : childWidth);
            child.setAlpha(0.0f);
            Objects.requireNonNull(behavior);
            return true;
        }
        return false;
    }

}
