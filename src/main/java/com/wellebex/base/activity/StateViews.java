package com.wellebex.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.R;

/**
 * The body of a screen (layout wellebex_base_state_frame): its content and the empty, fail and
 * loading views over it.
 */
public class StateViews {

    public static final int SUCCESS_VIEW = 0;
    public static final int EMPTY_VIEW = 1;
    public static final int FAIL_VIEW = 2;

    private final ViewGroup content;
    private final ViewGroup emptyView;
    private final View failView;
    private final View progress;
    private final TextView emptyText;
    private View customEmptyView;

    public StateViews(View frame) {
        content = (ViewGroup) frame.findViewById(R.id.wellebexBaseContent);
        emptyView = (ViewGroup) frame.findViewById(R.id.wellebexBaseEmptyView);
        failView = frame.findViewById(R.id.wellebexBaseFailView);
        progress = frame.findViewById(R.id.wellebexBaseProgress);
        emptyText = (TextView) frame.findViewById(R.id.wellebexBaseEmptyText);
    }

    public ViewGroup getContent() {
        return content;
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }

    /**
     * Puts view in place of the default empty text.
     */
    public void setCustomEmptyView(View view) {
        emptyView.removeAllViews();
        customEmptyView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            emptyView.addView(view);
        } else {
            emptyView.addView(emptyText);
        }
    }

    /**
     * Shows the content (SUCCESS_VIEW), the empty view or the fail view, and returns the view now
     * shown; null for an unknown status.
     */
    public View setViewByStatus(int status) {
        switch (status) {
            case SUCCESS_VIEW:
                show(content);
                return content;
            case EMPTY_VIEW:
                show(emptyView);
                return emptyView;
            case FAIL_VIEW:
                show(failView);
                return failView;
            default:
                return null;
        }
    }

    private void show(View shown) {
        content.setVisibility(shown == content ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
        failView.setVisibility(shown == failView ? View.VISIBLE : View.GONE);
    }

    /** Shows the loading indicator; a retry from the fail view loads over the content again. */
    public void startProgress() {
        if (failView.getVisibility() == View.VISIBLE) {
            show(content);
        }
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading indicator; an answer to a retry from the fail view shows the content again
     * (a failed one sets the fail view after this).
     */
    public void endProgress() {
        if (failView.getVisibility() == View.VISIBLE) {
            show(content);
        }
        progress.setVisibility(View.GONE);
    }

    public boolean isProgressShown() {
        return progress.getVisibility() == View.VISIBLE;
    }
}
