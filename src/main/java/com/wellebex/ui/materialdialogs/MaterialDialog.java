/*
 * A Dialog assembled from a Builder that collects texts, an optional custom view, a colour
 * resource and a ButtonCallback; the constructor inflates the layout and binds these values. Null
 * or empty texts hide their views, so a dialog can have no title or only one button. A click on
 * either button goes through onClick, which calls the callback's matching method and then always
 * dismisses the dialog.
 */
package com.wellebex.ui.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.R;

/**
 * 对话框：标题、内容或自定义视图，以及确定/取消两个按钮。点击按钮先回调 ButtonCallback，再关闭对话框。
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

	private final Builder builder;
	private ButtonCallback callback;
	private View customView;
	private TextView positiveButton;
	private TextView negativeButton;

	protected MaterialDialog(Builder builder) {
		super(builder.context);
		this.builder = builder;
		this.callback = builder.callback;
		// This must come before setContentView at the end of the constructor. It drops the
		// platform title bar, since the layout has its own title view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View root = LayoutInflater.from(builder.context).inflate(R.layout.wellebex_material_dialog, null);
		TextView titleView = (TextView) root.findViewById(R.id.md_title);
		TextView contentView = (TextView) root.findViewById(R.id.md_content);
		FrameLayout customFrame = (FrameLayout) root.findViewById(R.id.md_custom_frame);
		positiveButton = (TextView) root.findViewById(R.id.md_button_positive);
		negativeButton = (TextView) root.findViewById(R.id.md_button_negative);

		bindText(titleView, builder.title);
		bindText(contentView, builder.content);
		bindText(positiveButton, builder.positiveText);
		bindText(negativeButton, builder.negativeText);
		// 0 means no colour was set, so the layout's default button colours stay.
		if (builder.widgetColorRes != 0) {
			int color = builder.context.getResources().getColor(builder.widgetColorRes);
			positiveButton.setTextColor(color);
			negativeButton.setTextColor(color);
		}
		if (builder.customView != null) {
			customView = builder.customView;
			// A view can have only one parent. Detaching it first lets the same view be reused in
			// a new dialog instead of making addView throw.
			if (customView.getParent() instanceof ViewGroup) {
				((ViewGroup) customView.getParent()).removeView(customView);
			}
			// The frame is made visible only when a custom view exists; otherwise it keeps
			// whatever visibility the layout gives it.
			customFrame.addView(customView);
			customFrame.setVisibility(View.VISIBLE);
		}
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
		setCancelable(builder.cancelable);
		setContentView(root);
	}

	/**
	 * Null and empty text are treated the same way: the view is hidden so it takes no space.
	 */
	private static void bindText(TextView view, CharSequence text) {
		if (text == null || text.length() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Without a callback, the buttons still dismiss the dialog.
		if (callback != null) {
			if (view == positiveButton) {
				callback.onPositive(this);
			} else if (view == negativeButton) {
				callback.onNegative(this);
			}
		}
		// Dismissal runs after the callback, so the callback still sees the dialog and its custom
		// view before they go away.
		dismiss();
	}

	public View getCustomView() {
		return customView;
	}

	/**
	 * Replaces the callback taken from the builder; the change takes effect from the next click.
	 */
	public void setCallback(ButtonCallback callback) {
		this.callback = callback;
	}

	public Builder getBuilder() {
		return builder;
	}

	/**
	 * 按钮回调：子类按需覆盖，覆盖时可通过 super 调用默认实现（不做额外处理）。
	 */
	public static abstract class ButtonCallback {
		public ButtonCallback() {
		}

		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}
	}

	/**
	 * Fluent builder: each setter stores a value and returns this. Nothing is inflated until
	 * build().
	 */
	public static class Builder {
		protected final Context context;
		protected CharSequence title;
		protected CharSequence content;
		protected CharSequence positiveText;
		protected CharSequence negativeText;
		protected View customView;
		protected ButtonCallback callback;
		protected int widgetColorRes;
		protected boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder title(CharSequence title) {
			this.title = title;
			return this;
		}

		/**
		 * Each resource overload resolves the id through Context.getText, which keeps any styled
		 * spans, then delegates to the CharSequence setter.
		 */
		public Builder title(int titleRes) {
			return title(context.getText(titleRes));
		}

		public Builder content(CharSequence content) {
			this.content = content;
			return this;
		}

		public Builder content(int contentRes) {
			return content(context.getText(contentRes));
		}

		public Builder positiveText(CharSequence positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		public Builder positiveText(int positiveRes) {
			return positiveText(context.getText(positiveRes));
		}

		public Builder negativeText(CharSequence negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		public Builder negativeText(int negativeRes) {
			return negativeText(context.getText(negativeRes));
		}

		/**
		 * Stores the view only; building the dialog detaches it from any parent it already has.
		 */
		public Builder customView(View view, boolean wrapInScrollView) {
			this.customView = view;
			return this;
		}

		/**
		 * The layout is inflated without a parent, so layout_ attributes on its root are ignored.
		 */
		public Builder customView(int layoutRes, boolean wrapInScrollView) {
			return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		/**
		 * 按钮文字颜色，调用方传入颜色资源 id。
		 */
		public Builder widgetColor(int colorRes) {
			this.widgetColorRes = colorRes;
			return this;
		}

		public Builder cancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public MaterialDialog build() {
			return new MaterialDialog(this);
		}

		/**
		 * Each call builds and shows a new dialog.
		 */
		public MaterialDialog show() {
			MaterialDialog dialog = build();
			dialog.show();
			return dialog;
		}
	}
}
