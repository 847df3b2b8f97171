/*
 * Hosts the city picker fragment in a container layout and builds the Dagger graph that injects a
 * presenter bound to that fragment. The fragment has to exist before the module is built, because
 * the presenter receives it as its view.
 */
package com.ellaria.gechuan.driver.module.city

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.Application
import com.ellaria.gechuan.driver.common.BaseActivity

import javax.inject.Inject

class SelectCityActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: SelectCityPresenter

    private var mFragment: SelectCityFragment ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // onAttachFragment sets mFragment whenever a SelectCityFragment attaches, so a non-null
        // value here means no second fragment is added.
        if (mFragment == null) {
            mFragment = SelectCityFragment.newInstance()
            addFragment(R.id.fragment_container, mFragment!!)
        }

        // Injection constructs SelectCityPresenter, and its init calls setPresenter on the
        // fragment. This has to happen before the fragment's onActivityCreated reads mPresenter.
        DaggerSelectCityComponent.builder()
            .appComponent(Application.getAppComponent())
            .selectCityModule(SelectCityModule(mFragment!!))
            .build()
            .inject(this)

    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is SelectCityFragment) {
            mFragment = fragment
        }
    }

    companion object {

        /**
         * Opens the picker with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectCityActivity::class.java))
        }
    }
}
