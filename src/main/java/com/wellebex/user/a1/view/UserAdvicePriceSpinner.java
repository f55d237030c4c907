/*
 * Shows a clickable text field that opens a drop-down list of consultation prices and reports the
 * chosen price to a listener. Callers supply data with setPriceList and setInitPrice and a
 * callback with setOnSelectedListener. The first click builds the popup from priceList, and later
 * clicks open or close it. Rows are created only inside initPopupWindow, which the shown code
 * reaches only while popupWindow is null, so price data given after the first click does not reach
 * the list. The popup first takes the full screen height and is shrunk once its rows are laid out.
 */
package com.wellebex.user.a1.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.ComponentUtil;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.user.a1.entity.UserAdvicePriceRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询价格
 */

public class UserAdvicePriceSpinner extends TextView {

    /**
     * Stays null until initPopupWindow runs; the click handler and dismissPopupWindow both test it
     * before use.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout priceContainer;
    private LinearLayout priceListView;

    /**
     * The spinner's own list: setPriceList copies the caller's elements into it, so later changes
     * to the caller's list do not affect it.
     */
    private List<UserAdvicePriceRes> priceList = new ArrayList<>();
    private String initPrice;
    private OnPriceSelectListener onSelectedListener;

    /**
     * These are read from resources during construction, which works because field initializers
     * run after the TextView constructor has set the context. Each row label is chinaUnit + price
     * + priceSuffix.
     */
    private String chinaUnit = getContext().getString(R.string.wellebex_common_money_perffix_china_hint);
    private String priceSuffix = getContext().getString(R.string.wellebex_user_advice_price_per_unit_hint);
    private String freeSet = getContext().getString(R.string.wellebex_user_advice_manual_set_hint);


    public UserAdvicePriceSpinner(Context context) {
        super(context);
    }

    public UserAdvicePriceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only onFinishInflate calls this, so the drawable and click handling are set up only when the
     * view is inflated from a layout.
     */
    private void init() {
        setText("");
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFocusableInTouchMode(false);

        // The right-hand drawable set here is read back as getCompoundDrawables()[2] in
        // getPopWindowContainer to size the list's right padding, so it must exist before the
        // popup is built.
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.wellebex_spinner_bg), null);

        //控制drawableRight的显示位置
        setCompoundDrawablePadding(20);

        setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                if (popupWindow == null)
                    initPopupWindow();

                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        // Opens below the spinner, shifted 10 pixels to the right.
                        popupWindow.showAsDropDown(UserAdvicePriceSpinner.this, 10, 0);
                    }
                }
            }
        });
    }

    /**
     * A list that Handler_Verify.isListTNull rejects returns early, so the previous prices stay in
     * place.
     */
    public void setPriceList(List<UserAdvicePriceRes> dataList) {
        if (Handler_Verify.isListTNull(dataList))
            return;

        priceList.clear();
        priceList.addAll(dataList);
    }

    /**
     * Only compared against each price while rows are built, so it must be set before the first
     * click to affect which row is selected.
     */
    public void setInitPrice(String price) {
        initPrice = price;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * Build order matters: priceListView has to be found before the loop, because refreshItemView
     * appends each row to it.
     */
    protected void initPopupWindow() {
        priceContainer = getPopWindowContainer();
        // Found inside the inflated content layout that getPopWindowContainer placed in the scroll
        // view.
        priceListView = (LinearLayout) priceContainer.findViewById(R.id.user_advice_price_list_layout);
        ScrollView scroll = (ScrollView) priceContainer.findViewById(R.id.user_advice_price_list_scroll);

        // The width fills the parent and the height starts at the full screen height, until the
        // layout listener below replaces it.
        popupWindow = new PopupWindow(priceContainer, LinearLayout.LayoutParams.MATCH_PARENT, getWindowHeight());
        popupWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.wellebex_white_color)));
        // A non-null background combined with focusable and outside-touchable lets a touch outside
        // the popup, or the back key, close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        ViewTreeObserver vto = scroll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The multiplier is capped at 6. With 8 prices it is min(8, 5) + 1 = 6; with 2
                // prices it is 3. It multiplies the height getItemChildHeight returns for the
                // first row; without rows the height is 0.
                int itemCount = Math.min(priceList.size(), 5);
                // The listener is never removed, so this height is recomputed on every global
                // layout pass of the scroll view.
                PopupWindow popUp = popupWindow;
                View firstRow = priceListView.getChildAt(0);
                if (popUp != null)
                    popUp.setHeight(firstRow == null ? 0 : getItemChildHeight(firstRow) * (itemCount + 1));
            }
        });

        // Each row gets its label, its click handler and, when it matches, its selected state.
        for (UserAdvicePriceRes priceRes : priceList) {
            UserAdvicePriceItem item = new UserAdvicePriceItem(getContext());
            refreshItemView(item);
            item.setText(chinaUnit + priceRes.getPrice() + priceSuffix);

            // Closes the popup before notifying the listener, passing the UserAdvicePriceRes
            // captured for this row.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopupWindow();
                    if (onSelectedListener != null)
                        onSelectedListener.onSelectedRes(priceRes);
                }
            });

            // A row is selected only when all three tests pass. For example, with initPrice "50",
            // a row whose price is "50" and whose isSelected() is true becomes selected, while a
            // row priced "80", or a "50" row whose isSelected() is false, stays unselected.
            if (TextUtils.isEmpty(initPrice))
                continue;

            if (!TextUtils.equals(priceRes.getPrice(), initPrice))
                continue;

            if (!priceRes.isSelected())
                continue;

            item.setSelected(true);
        }

    }

    private int getWindowWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * The cast requires the view's context to be an Activity; any other Context throws
     * ClassCastException here.
     */
    private int getWindowHeight() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Builds a vertical container that holds a ScrollView, which in turn wraps the inflated
     * price-list content.
     */
    private LinearLayout getPopWindowContainer() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // Gives the container the spinner's own layout params object.
        container.setLayoutParams(layoutParams);
        container.setMeasureWithLargestChildEnabled(true);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout content = (LinearLayout) inflater.inflate(
                R.layout.wellebex_user_advice_price_list_content, null);
        ScrollView listScroll = new ScrollView(getContext());
        // The right padding is twice 12dp plus the width of the right drawable. For example, if
        // dip2px returns 36 and the drawable's minimum width is 30, the padding is 102 pixels.
        int rightBound = ComponentUtil.dip2px(getContext(), 12) * 2 + getCompoundDrawables()[2].getMinimumWidth();
        listScroll.setPadding(0, 0, rightBound, 0);
        listScroll.addView(content);
        listScroll.setVerticalScrollBarEnabled(false);
        // This id lets initPopupWindow find the scroll view again and attach its layout listener.
        listScroll.setId(R.id.user_advice_price_list_scroll);
        // The scroll view is as wide as the screen in pixels and fills the container's height.
        container.addView(listScroll, new LinearLayout.LayoutParams(outMetrics.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * Passing 0 for both measure specs means UNSPECIFIED with size 0, so the row reports its
     * natural height, not one limited by a parent.
     */
    private int getItemChildHeight(View firstChildView){
        firstChildView.measure(0, 0);
        return firstChildView.getMeasuredHeight();
    }

    /**
     * Styles one row (50dp minimum height, 8dp padding on each side, vertically centered),
     * inflates the item layout into it and appends it to priceListView.
     */
    private void refreshItemView(View itemView) {
        UserAdvicePriceItem item = (UserAdvicePriceItem) itemView;
        item.setMinimumHeight(ComponentUtil.dip2px(getContext(), 50));
        int horizontal = ComponentUtil.dip2px(getContext(), 8);
        item.setPadding(horizontal, 0, horizontal, 0);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.wellebex_user_advice_price_list_item, item);
        // Inserting at the current child count appends the row, so row order follows priceList
        // order.
        priceListView.addView(item, priceListView.getChildCount());
    }

    /**
     * Does nothing when the popup has not been built or is already hidden.
     */
    @SuppressLint("NewApi")
    public void dismissPopupWindow() {
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnPriceSelectListener {

        void onSelectedRes(UserAdvicePriceRes res);
    }

    /**
     * The listener is read when a row is clicked, so it may be set before or after the popup is
     * built.
     */
    public void setOnSelectedListener(OnPriceSelectListener listener) {
        this.onSelectedListener = listener;
    }

}
