/*
 * Provides a pager adapter that turns each order into a MergerHolderFragment page through
 * CarpoolOrderVO. It also provides a page transformer that shrinks pages as they move away from
 * the centre.
 */
package com.ellaria.gechuan.driver.module.merger

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO

class MergerPagerWrap {

    /**
     * The page count equals the list size, so an empty list shows no pages.
     */
    class MergerPagerAdapter(private val list: List<CarpoolOrderEntity>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            val vo = CarpoolOrderVO.createFrom(list[position])
            return MergerHolderFragment.newInstance(vo)
        }
    }

    class ScaleTransformer : ViewPager.PageTransformer {
        /**
         * Position 0 is the centred page. Between -1 and 1 the scale falls linearly toward 0.9, so
         * -0.5 gives 0.95 and 0.5 gives 0.9 + 0.5 × 0.1 = 0.95. Beyond that range, pages stay at
         * 0.9.
         */
        override fun transformPage(page: View, position: Float) {
            when {
                position < -1 -> page.apply {
                    scaleX = 0.9f
                    scaleY = 0.9f
                }
                position > 1 -> page.apply {
                    scaleX = 0.9f
                    scaleY = 0.9f
                }
                position < 1 -> {
                    if (position < 0) {
                        page.apply {
                            val scale = 1 + position * 0.1f
                            scaleX = scale
                            scaleY = scale
                        }
                    } else {
                        page.apply {
                            val scale = 0.9f + (1 - position) * 0.1f
                            scaleX = scale
                            scaleY = scale
                        }
                    }
                }
            }
        }
    }
}
