/*
 * Callback interface whose default method builds a function-panel item from a layout, then hands
 * the item and its icon to onChatFunInflated so implementers can decorate it.
 */
package com.wellebex.ui.chatwidget.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 功能面板每一项的生成回调。默认生成“图标 + 名称”的项，生成后调用 onChatFunInflated，
 * 实现者可在其中给项加上标记（如“新”标识）。
 */
public interface OnChatFunInflatListener {

	/**
	 * 一项生成之后回调：parentView 为该项的根视图，view 为其中的图标
	 */
	void onChatFunInflated(ViewGroup parentView, View view, ChatFunctionRes chatFunctionRes);

	/**
	 * 生成第 position 项的视图
	 */
	default View onChatFunInflat(int position, View convertView, ViewGroup parent, ChatFunctionRes chatFunctionRes) {
		ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext())
				.inflate(R.layout.wellebex_chat_function_item, parent, false);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.chat_function_image);
		TextView nameView = (TextView) itemView.findViewById(R.id.chat_function_name);
		nameView.setText(chatFunctionRes.getFunName());
		// The picture name is looked up as a drawable in the app package; getIdentifier returns 0
		// when no such drawable exists, and a null name also gives 0.
		int resId = chatFunctionRes.getFunPicName() == null ? 0 : parent.getResources().getIdentifier(
				chatFunctionRes.getFunPicName(), "drawable", parent.getContext().getPackageName());
		// Zero falls back to the placeholder image.
		imageView.setImageResource(resId != 0 ? resId : R.drawable.wellebex_chat_image_null);
		onChatFunInflated(itemView, imageView, chatFunctionRes);
		return itemView;
	}
}
