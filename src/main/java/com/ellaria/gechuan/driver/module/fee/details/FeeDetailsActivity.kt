/*
 * Hosts the fee details screen. start puts a FareEntity into the intent, and onCreate passes it to
 * a new FeeDetailsFragment. onCreate then builds the Dagger component with that fragment as the
 * view and injects the presenter.
 */
package com.ellaria.gechuan.driver.module.fee.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseActivity
import com.ellaria.gechuan.driver.data.entity.FareEntity

import javax.inject.Inject

class FeeDetailsActivity : BaseActivity() {
    private var mFragment: FeeDetailsFragment? = null

    @Inject
    internal lateinit var mPresenter: FeeDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // After recreation, super.onCreate restores the fragment and onAttachFragment stores it,
        // so this check stops a second copy from being added.
        if (mFragment == null) {
            val fareEntity = intent.getSerializableExtra("KEY_FARE") as FareEntity
            mFragment = FeeDetailsFragment.newInstance(fareEntity)
            addFragment(R.id.fragment_container, mFragment!!)
        }
        // This must come after the block above, because FeeDetailsModule needs a non-null
        // fragment.
        DaggerFeeDetailsComponent.builder().appComponent(appComponent)
            .feeDetailsModule(FeeDetailsModule(mFragment!!)).build().inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is FeeDetailsFragment) {
            this.mFragment = fragment
        }
    }

    companion object {

        fun start(context: Context, fareEntity: FareEntity) {
            val starter = Intent(context, FeeDetailsActivity::class.java)
            starter.putExtra("KEY_FARE", fareEntity)
            context.startActivity(starter)
        }
    }
}
