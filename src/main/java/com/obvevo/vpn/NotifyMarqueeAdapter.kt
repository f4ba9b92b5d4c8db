/*
 * Supplies a marquee with one text row per notice, showing that notice's title, and reports as
 * many rows as the list holds.
 */
package com.obvevo.vpn

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.obvevo.vpn.databinding.LayoutNotifyViewBinding
import com.obvevo.vpn.main.bean.NoticeBean
import com.yx.librarybase.view.marquee.BaseMarqueeAdapter

class NotifyMarqueeAdapter(
    private val activity: MainActivity,
    private val list: List<NoticeBean>
) :
    BaseMarqueeAdapter() {
    override fun getView(position: Int, context: Context?, parent: ViewGroup?): View {
        // Inflates a fresh binding on every call with the activity's inflater, ignoring the passed
        // context and parent, so no row view is reused.
        val binding = LayoutNotifyViewBinding.inflate(activity.layoutInflater)
        binding.tvItem.text = list[position].title
        return binding.root
    }

    override fun getCount(): Int {
        return list.size
    }

}
