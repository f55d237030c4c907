/*
 * Shows a clickable text field that opens a centered popup with two lists: a first-level list of
 * places and a second-level list shown next to it. Callers give each list a BaseAdapter through
 * setAdapter and setChildAdapter, and receive taps through an IUserCityAreaListener. Taps pass the
 * adapter and the clicked UserCityAreaListRes back to that listener, which decides what the second
 * list shows. The popup is built once and reused. Closing it informs an optional
 * IOnDismissListener and makes the card container visible again.
 */
package com.wellebex.user.a1.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.core.util.ComponentUtil;
import com.wellebex.core.util.WindowUtil;
import com.wellebex.user.a1.entity.UserCityAreaListRes;
import com.wellebex.user.a1.listener.IUserCityAreaListener;

/**
 * 地址
 */

public class UserSelCityAreaSpinner extends TextView {

    /**
     * Created once and reused; setAdapter, setChildAdapter and the first click all build it on
     * demand, so these calls may come in any order.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout cardContainer;
    private ListView userCityLv;
    private ListView userAreaLv;
    /**
     * The left-hand text item in the popup that is restyled after a first-level tap.
     */
    private TextView cityListItem;
    private View cityListItemLeft;
    private IUserCityAreaListener mListener;
    private IOnDismissListener mDismissListener;
    /**
     * Inflated content of the popup; setAdapter and setChildAdapter look up their lists in it.
     */
    private View contentView;

    public UserSelCityAreaSpinner(Context context) {
        super(context);
    }

    public UserSelCityAreaSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only onFinishInflate calls this, so click handling is attached only when the view is
     * inflated from a layout.
     */
    private void init() {
        setText("");
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFocusableInTouchMode(false);

        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.wellebex_spinner_bg), null);

        //控制drawableRight的显示位置
        setCompoundDrawablePadding(20);

        setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // The popup is built on the first click or by the first setAdapter/setChildAdapter.
                if(popupWindow == null) {
                    initPopupWindow();
                }

                if(popupWindow == null)
                    return;
                if(popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Centers the popup in the window that holds this spinner; it is not anchored
                    // below the spinner.
                    popupWindow.showAtLocation(UserSelCityAreaSpinner.this, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * The popup height is the smaller of three quarters of the screen height and 315dp. For
     * example, with a 1920-pixel screen (1440) and a dip2px result of 945, the height is 945.
     */
    private void initPopupWindow() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_user_city_area_list, null);
        int height = Math.min(WindowUtil.getWindowHeight(getContext()) * 3 / 4, ComponentUtil.dip2px(getContext(), 315));
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // The close button calls only dismiss, which still triggers the dismiss listener below.
        ImageView closeBtn = (ImageView) contentView.findViewById(R.id.user_city_area_close);
        closeBtn.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View view) {
                if(popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        cardContainer = (LinearLayout) contentView.findViewById(R.id.user_city_area_layout);
        // Only views being added or removed are animated; the CHANGE transitions that would
        // animate siblings moving around them are turned off.
        cardContainer.setLayoutTransition(new LayoutTransition());
        cardContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        cardContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);

        // Informs the outside listener first, then makes the card container visible again, so the
        // next opening starts with it shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }

                cardContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }


    /**
     * Sets the first-level list. Each call replaces the list's adapter and click listener and
     * looks up its views again in the same content view.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (popupWindow == null) initPopupWindow();
        if (popupWindow != null){
            userCityLv = (ListView) contentView.findViewById(R.id.user_city_area_city_list);
            cityListItemLeft = contentView.findViewById(R.id.user_city_area_list_item_left_divide);
            cityListItem = (TextView) contentView.findViewById(R.id.user_city_area_list_item_left);
            userCityLv.setAdapter(adapter);
            userCityLv.setOnItemClickListener(new OnItemClickEffectiveListener() {
                @Override
                public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                    if (mListener == null)
                        return;

                    // The adapter's getItem must return UserCityAreaListRes, or this cast throws
                    // ClassCastException.
                    mListener.onProvinceItemClickListener(adapter, (UserCityAreaListRes) adapter.getItem(position));
                    // After the listener is notified, the left item is drawn as selected. With no
                    // listener, the method returns early and this styling is skipped.
                    cityListItem.setTextColor(Color.parseColor("#333333"));
                    cityListItem.setBackgroundResource(R.drawable.wellebex_common_list_item_selected_border);
                }
            });

        }
    }

    /**
     * Sets the second-level list and makes it visible. Its taps go to onCityItemClickListener with
     * the same adapter and item cast rules as the first list.
     */
    public void setChildAdapter(BaseAdapter adapter) {
        if (popupWindow == null) initPopupWindow();
        if (popupWindow != null) {
            userAreaLv = (ListView) contentView.findViewById(R.id.user_city_area_area_list);
            userAreaLv.setVisibility(View.VISIBLE);
            userAreaLv.setAdapter(adapter);
            userAreaLv.setOnItemClickListener(new OnItemClickEffectiveListener() {
                @Override
                public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                    if(mListener == null || popupWindow == null)
                        return;

                    mListener.onCityItemClickListener(adapter, (UserCityAreaListRes) adapter.getItem(position));
                }
            });
        }
    }


    /**
     * Read when an item is clicked, so it may be set before or after the adapters.
     */
    public void setOnItemClickListener(IUserCityAreaListener listener) {
        mListener = listener;
    }

    public void setOnDismissListener(IOnDismissListener listener) {
        mDismissListener = listener;
    }

    public interface IOnDismissListener {
        void onDismiss();
    }
}
