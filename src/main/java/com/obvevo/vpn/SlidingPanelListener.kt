/*
 * Animates the side menu and main content while the sliding pane moves, and reports the open or
 * closed state back to the activity's menu flag and click handler.
 */
package com.obvevo.vpn

import android.view.View

import com.yx.librarybase.view.slidingpanelayout.SlidingPaneLayout

/**
 * 侧边栏监听
 */
class SlidingPanelListener(private val leftView: View, private val activity: MainActivity) :
    SlidingPaneLayout.PanelSlideListener {
    override fun onPanelSlide(panel: View, slideOffset: Float) {

        // The pivot sits a fifth of the width left of the menu and is centered vertically, so the
        // menu scales toward that point.
        leftView.pivotX = -leftView.width / 5.0f
        leftView.pivotY = leftView.height / 2.0f
        // Rises from 0.8 at offset 0 to 1.0 at offset 1, so at 0.5 both scale and alpha are 0.9.
        val scale = 0.8f + 0.2f * slideOffset
        leftView.scaleX = scale
        leftView.scaleY = scale
        leftView.alpha = scale

        // The content shrinks the other way, from 1.0 to 0.8; at offset 0.5 it is 0.9.
        panel.findViewById<View>(R.id.main_content_frame_parent).scaleX = 1.0f - 0.2f * slideOffset
        panel.findViewById<View>(R.id.main_content_frame_parent).scaleY = 1.0f - 0.2f * slideOffset

        panel.findViewById<View>(R.id.img_shadow).scaleX = 1f - 0.1f * slideOffset  //宽户长度变化
        panel.findViewById<View>(R.id.img_shadow).scaleY = 1f - 0.13f * slideOffset  //高度长度变化
        panel.findViewById<View>(R.id.img_shadow).alpha = 1f - 0.3f * slideOffset  //透明度变化
    }

    override fun onPanelOpened(panel: View) {
        activity.isMenuOpen = true
        activity.setMenuOpenClick(true)
    }

    override fun onPanelClosed(panel: View) {
        activity.isMenuOpen = false
        activity.setMenuOpenClick(false)
    }
}
