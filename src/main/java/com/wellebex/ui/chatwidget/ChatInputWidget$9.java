package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

class ChatInputWidget$9 implements Animator.AnimatorListener {
	final ChatInputWidget this$0;
	/**
	 * show and view are fixed per animation, so each listener acts on the view and direction it
	 * was started with.
	 */
	final boolean val$show;
	final View val$view;

	static {
		fixHelper.fixfunc(new int[]{5171, 5172, 5173, 5174});
	}

	ChatInputWidget$9(ChatInputWidget chatInputWidget,
			boolean show, View view) {
		this.this$0 = chatInputWidget;
		this.val$show = show;
		this.val$view = view;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (!val$show) {
			val$view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onAnimationStart(Animator animator) {
		if (val$show) {
			val$view.setVisibility(View.VISIBLE);
		}
	}
}
