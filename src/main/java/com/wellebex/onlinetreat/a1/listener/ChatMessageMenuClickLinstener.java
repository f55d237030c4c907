package com.wellebex.onlinetreat.a1.listener;

/**
 * 消息气泡菜单点击监听
 */
public interface ChatMessageMenuClickLinstener {

    /**
     * @param position 所点菜单在菜单列表中的位置
     */
    void onClick(int position);
}
