/*
 * Hosts one ConfirmFeeFragment built from the launching intent's extras, then builds a Dagger
 * component whose module wraps that fragment, so the injected presenter works with it.
 * onAttachFragment keeps mFragment on whichever ConfirmFeeFragment attaches. Back presses do
 * nothing while that fragment's orderStatus is 510.
 */
package com.ellaria.gechuan.driver.module.fee.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseActivity
import javax.inject.Inject

class ConfirmFeeActivity: BaseActivity() {

    @Inject
    internal lateinit var mPresenter: ConfirmFeePresenter

    private var mFragment: ConfirmFeeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A fragment restored during super.onCreate reaches onAttachFragment first and sets
        // mFragment, so this check stops a second copy from being added.
        if (mFragment == null) {
            val mainOrderUuid = intent.getStringExtra(KEY_MAIN_ORDER_UUID)
            val orderUuid = intent.getStringExtra(KEY_ORDER_UUID)
            mFragment = ConfirmFeeFragment.newInstance(mainOrderUuid, orderUuid).also {
                // The status is put into the arguments that newInstance created, and defaults to
                // 510 when the extra is absent; arguments!! throws if newInstance left them null.
                it.arguments!!.putInt(KEY_ORDER_STATUS, intent.getIntExtra(KEY_ORDER_STATUS, 510))
                addFragment(R.id.fragment_container, it)
            }
        }

        // This must run after mFragment is set, because the module is built from it and
        // mFragment!! would throw on null.
        DaggerConfirmFeeComponent.builder()
            .appComponent(appComponent)
            .confirmFeeModule(ConfirmFeeModule(mFragment!!))
            .build()
            .inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is ConfirmFeeFragment) {
            mFragment = fragment
        }
    }

    override fun onBackPressed() {
        // Back navigation is blocked while the order is in status 510
        if (mFragment?.orderStatus == 510) {
            return
        }
        super.onBackPressed()
    }


    companion object {
        const val KEY_ORDER_STATUS = "orderStatus"
        const val KEY_MAIN_ORDER_UUID = "mainOrderUuid"
        const val KEY_ORDER_UUID = "orderUuid"

        /**
         * Puts the three extras that onCreate reads back.
         */
        fun start(context: Context, orderStatus: Int, mainOrderUuid: String, orderUuid: String) {
            val starter = Intent(context, ConfirmFeeActivity::class.java).apply {
                putExtra(KEY_ORDER_STATUS, orderStatus)
                putExtra(KEY_MAIN_ORDER_UUID, mainOrderUuid)
                putExtra(KEY_ORDER_UUID, orderUuid)
            }
            context.startActivity(starter)
        }

    }
}
