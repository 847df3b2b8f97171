/*
 * Shows the orders as pages of a ViewPager with a scaling transformer, and runs a countdown that
 * ticks once a second on a main-thread Handler. The countdown has two phases: a buffer phase, in
 * which the grab button is disabled and shows the count, and a receive phase, in which it is
 * enabled. When the receive phase runs out, the activity finishes. The injected presenter requests
 * the list in onViewCreated and hands it back through setOrderList, which installs the adapter and
 * starts the countdown. Dragging the pager pauses the countdown and going idle resumes it. The
 * presenter is subscribed in onResume and unsubscribed in onPause.
 */
package com.ellaria.gechuan.driver.module.merger

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity
import com.ellaria.gechuan.driver.module.merger.MergerPagerWrap.MergerPagerAdapter
import com.ellaria.gechuan.driver.module.merger.MergerPagerWrap.ScaleTransformer

class MergerOrderFragment : BaseFragment(), MergerOrderContract.View {

    private lateinit var mPresenter: MergerOrderContract.Presenter
    private lateinit var pagerAdapter: MergerPagerAdapter

    private val BUFFER_TIME = 3//缓冲时间
    private val RECEIVE_TIME = 15//接单时间
    /**
     * 0：缓冲
     * 1：抢单
     */
    private var mBufferStatus = 0
    /**
     * Seconds left in the current phase; each phase starts at its own length.
     */
    private var mTime = BUFFER_TIME
    private val mHandler = Handler()

    /**
     * For example, starting from 3 the ticks show 2 and 1. At 0 it switches to phase 1 with 15,
     * counts down from 15, and at 0 the activity finishes.
     */
    private val timerRun = object : Runnable {
        override fun run() {
            // Dropping any queued tick first keeps only one tick pending, even though both
            // setOrderList and the idle scroll state post this runnable.
            mHandler.removeCallbacks(this)
            mTime--
            if (mTime <= 0) {
                when (mBufferStatus) {
                    0 -> {
                        mTime = RECEIVE_TIME
                        mBufferStatus = 1
                    }
                    1 -> {
                        mTime = 0
                        activity?.finish()
                    }
                }
            }
            showBuffering(mTime, mBufferStatus)
            mHandler.postDelayed(this, 1000L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        mView = inflater.inflate(R.layout.fragment_merger_order, container, false)
        return mView
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivTriangle).isSelected = true
        arguments?.let {
            // Needs mPresenter to have been set by injection, and the arguments to hold the array,
            // because of the non-null assertion.
            mPresenter.getOrderList(it.getStringArray(MergerOrderActivity.KEY_ARRAY_ORDER)!!)
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Resumes from the current mTime rather than restarting the phase.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        mHandler.post(timerRun)
                        requireView().findViewById<ImageView>(R.id.ivTriangle).visibility =
                            android.view.View.VISIBLE
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        mHandler.removeCallbacks(timerRun)
                        requireView().findViewById<ImageView>(R.id.ivTriangle).visibility =
                            android.view.View.INVISIBLE
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // Clicks only arrive in phase 1, because showBuffering enables the button only then.
        requireView().findViewById<TextView>(R.id.tvGrab).setOnClickListener {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onDestroyView() {
        // stop the countdown so it no longer touches the destroyed view
        mHandler.removeCallbacks(timerRun)
        super.onDestroyView()
    }

    override fun setPresenter(presenter: MergerOrderContract.Presenter) {
        mPresenter = presenter
    }

    override fun setOrderList(orderList: List<CarpoolOrderEntity>) {
        // Builds a new adapter for each list received; pagerAdapter must be set here before
        // orderInvalid can use it.
        pagerAdapter = MergerPagerAdapter(orderList, fragmentManager!!)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .setPageTransformer(false, ScaleTransformer())
        // Posts the first tick immediately rather than after a one-second delay.
        mHandler.post(timerRun)
    }

    override fun orderInvalid(content: String, index: Int) {
        // The cast holds because MergerPagerAdapter.getItem returns a MergerHolderFragment.
        val fragment = pagerAdapter.getItem(index) as MergerHolderFragment
        fragment.orderInvalid(content)
    }

    /**
     * In phase 0 the button shows only the number. In phase 1 it shows a label above the remaining
     * seconds.
     */
    private fun showBuffering(time: Int, bufferStatus: Int) {
        requireView().findViewById<TextView>(R.id.tvGrab).isEnabled = (bufferStatus == 1)
        when (bufferStatus) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tvGrab).text = time.toString()
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvGrab).text = "收到派单\n$time"
            }
        }
    }

    companion object {
        fun newInstance(arrayOrder: Array<String>): MergerOrderFragment {
            val extras = Bundle()
            extras.putStringArray(MergerOrderActivity.KEY_ARRAY_ORDER, arrayOrder)
            val fragment = MergerOrderFragment()
            fragment.arguments = extras
            return fragment
        }
    }
}
