/*
 * Hosts the address search screen by adding an AddressFragment to the container layout. It then
 * builds the Dagger component with that fragment as the view, which creates AddressPresenter, and
 * the presenter's init hands itself back to the fragment. start opens the screen from any Context.
 */
package com.ellaria.gechuan.driver.module.address

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.Application
import com.ellaria.gechuan.driver.common.BaseActivity

import javax.inject.Inject

class AddressActivity : BaseActivity() {
    @Inject lateinit var mPresenter: AddressPresenter
    private var mFragment: AddressFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // When super.onCreate restores a saved fragment, onAttachFragment has already set
        // mFragment, so this check avoids adding a second one.
        if (mFragment == null) {
            mFragment = AddressFragment.newInstance()
            addFragment(R.id.fragment_container, mFragment!!)
        }
        DaggerAddressComponent.builder().appComponent(Application.getAppComponent())
            .addressModule(AddressModule(mFragment!!))
            .build()
            .inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is AddressFragment) {
            mFragment = fragment
        }
    }

    companion object {
        fun start(context:Context){
            context.startActivity(Intent(context, AddressActivity::class.java))
        }
    }
}
