/*
 * Opens a screen that hosts MergerOrderFragment for an array of order ids passed through the
 * intent, and wires that fragment to its presenter through a Dagger component. start() puts the
 * array under KEY_ARRAY_ORDER, and onCreate creates and adds the fragment from it. onCreate then
 * builds the component with a module that wraps the fragment as the view. The fragment has to
 * exist before the component is built, because the module is given mFragment with a non-null
 * assertion.
 */
package com.ellaria.gechuan.driver.module.merger

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseActivity

import javax.inject.Inject

class MergerOrderActivity : BaseActivity() {

    @Inject
    internal lateinit var mPresenter: MergerOrderPresenter

    private var mFragment: MergerOrderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // On recreation, onAttachFragment can already have stored the restored fragment during
        // super.onCreate, so no second fragment is added.
        if (mFragment == null) {
            mFragment = MergerOrderFragment.newInstance(
                intent.getStringArrayExtra(
                    KEY_ARRAY_ORDER
                )
            )
            addFragment(R.id.fragment_container, mFragment!!)
        }
        // Building the presenter calls setPresenter on the fragment, so this injection must happen
        // before the fragment's onViewCreated, which uses the presenter.
        DaggerMergerOrderComponent.builder().appComponent(getAppComponent())
            .mergerOrderModule(MergerOrderModule(mFragment!!)).build().inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is MergerOrderFragment) {
            mFragment = fragment
        }
    }

    companion object {
        /**
         * The same key is used for the intent extra and for the fragment's arguments bundle.
         */
        const val KEY_ARRAY_ORDER = "arrayOrder"


        fun start(context: Context, arrayOrder: Array<String>) {
            val intent = Intent(context, MergerOrderActivity::class.java)
            intent.putExtra(KEY_ARRAY_ORDER, arrayOrder)
            context.startActivity(intent)
        }
    }
}
