/*
 * Shows a two-page intro in a ViewPager, or, when started with the fromBackground extra, only
 * posts ShowOpenScreenAdEvent and finishes before any page is built. Both page views are inflated
 * once and served by an inline PagerAdapter. Swipes reach showPage through the page-change
 * listener, and the next button either advances the pager or leaves for MainActivity.
 */
package com.obvevo.vpn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obvevo.vpn.databinding.ActivityStartPageBinding
import com.obvevo.vpn.databinding.LayoutStartView1Binding
import com.obvevo.vpn.databinding.LayoutStartView2Binding
import com.obvevo.vpn.event.ShowOpenScreenAdEvent
import com.yx.librarybase.activity.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 启动页：两页引导，最后一页的 Start 进入首页。从后台回到前台时只展示开屏广告（首页收到
 * ShowOpenScreenAdEvent 后展示已准备好的广告），然后关闭。
 */
class StartPageActivity : BaseActivity() {

    companion object {
        /**
         * Extra key; a launch without it reads as false and shows the intro.
         */
        private const val FROM_BACKGROUND = "fromBackground"

        @JvmStatic
        fun startActivity(activity: Activity, fromBackground: Boolean) {
            activity.startActivity(
                Intent(activity, StartPageActivity::class.java).putExtra(FROM_BACKGROUND, fromBackground)
            )
        }
    }

    private lateinit var binding: ActivityStartPageBinding

    override fun getLayoutView(): View {
        binding = ActivityStartPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isShowToolbarView(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag is checked before any page is inflated, and the return keeps the pager from
        // being set up on a finishing activity.
        if (intent.getBooleanExtra(FROM_BACKGROUND, false)) {
            // This is a plain, non-sticky post, so only subscribers registered at this moment
            // receive it.
            EventBus.getDefault().post(ShowOpenScreenAdEvent())
            finish()
            return
        }
        val pages = listOf(
            LayoutStartView1Binding.inflate(layoutInflater).root,
            LayoutStartView2Binding.inflate(layoutInflater).root
        )
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // instantiateItem returns the page view itself as its key, so identity is the whole
            // test.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        binding.nextView.setOnClickListener {
            val page = binding.viewpager.currentItem
            // With two pages, a click on page 0 moves to page 1. On page 1 it opens MainActivity
            // and finishes, so Back does not return here.
            if (page < pages.size - 1) {
                binding.viewpager.currentItem = page + 1
            } else {
                MainActivity.luanchActivity(this)
                finish()
            }
        }
        // The listener does not fire for the starting item, so the first page's state is set by
        // hand.
        showPage(0)
    }

    /**
     * The dot of the current page is opaque; the last page shows Start instead of the arrow.
     */
    private fun showPage(position: Int) {
        binding.indexView1.alpha = if (position == 0) 1f else 0.4f
        binding.indexView2.alpha = if (position == 1) 1f else 0.4f
        binding.ivNext.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.tvStart.visibility = if (position == 0) View.GONE else View.VISIBLE
    }
}
