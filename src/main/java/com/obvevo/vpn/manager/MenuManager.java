/*
 * Supplies the fixed side-menu entries through a lazily created shared instance. getMenuList
 * builds a new list on each call, holding seven items in display order, each pairing a label, a
 * drawable and a key string.
 */
package com.obvevo.vpn.manager;

import com.obvevo.vpn.R;
import com.obvevo.vpn.line.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuManager {

    private static MenuManager mMenuManager = null;

    public static synchronized MenuManager getInstance() {
        synchronized (PointsManager.class) {
            if (mMenuManager == null) {
                mMenuManager = new MenuManager();
            }
            return mMenuManager;
        }
    }

    /**
     * Returns a new list every call, so callers may change it without affecting later calls. Two
     * entries share the same feedback icon and differ only by label and key string.
     */
    public List<MenuBean> getMenuList() {
        List<MenuBean> menuList = new ArrayList<>();
        menuList.add(new MenuBean("Support", R.drawable.ic_support, "support"));
        menuList.add(new MenuBean("Share Cheese", R.drawable.icon_menu_share1, "shareCheese"));
        menuList.add(new MenuBean("Rate Cheese", R.drawable.ic_menu_rate1, "rateCheese"));
        menuList.add(new MenuBean("Message", R.drawable.ic_menu_message1, "message"));
        menuList.add(new MenuBean("Help & Feedback", R.drawable.ic_menu_feedback1, "helpFeedback"));
        menuList.add(new MenuBean("Line Feedback", R.drawable.ic_menu_feedback1, "lineFeedback"));
        menuList.add(new MenuBean("Settings", R.drawable.ic_menu_settings1, "settings"));
        return menuList;
    }

}
