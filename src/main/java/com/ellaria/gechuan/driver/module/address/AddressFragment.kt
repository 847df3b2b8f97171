/*
 * Shows a search field, a city label and a result list; each non-empty edit asks the presenter to
 * search, and the presenter pushes results back through showAddress and the city through setCity.
 * Picking a result opens a confirmation dialog, and confirming stores that address through the
 * presenter and closes the activity. The presenter arrives through setPresenter, called from the
 * presenter's constructor during AddressActivity's injection, so it must be set before
 * onCreateView runs. Lifecycle calls are forwarded in pairs: onCreate and onDestroy around the
 * view's life, subscribe and unsubscribe between resume and pause.
 */
package com.ellaria.gechuan.driver.module.address

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.module.city.SelectCityActivity
import com.ellaria.gechuan.driver.module.vo.AddressVO
import com.ellaria.gechuan.view.dialog.CustomizeDialog

import kotlinx.android.synthetic.main.fragment_address.*

class AddressFragment : BaseFragment(), AddressContract.View {

    private lateinit var mPresenter: AddressContract.Presenter

    private lateinit var addressAdapter: AddressAdapter

    companion object {
        fun newInstance(): AddressFragment {
            val args = Bundle()
            val fragment = AddressFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_address, container, false)
        // Lets the presenter register for events as soon as the view exists; onDestroyView undoes
        // this.
        mPresenter.onCreate()
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addressAdapter = AddressAdapter(context!!)

        tvCity.setOnClickListener {
            SelectCityActivity.start(context!!)
        }
        tvCancel.setOnClickListener { it:View->
            activity?.finish()
        }
        etAddress.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every keystroke that leaves the field non-empty starts a new search; clearing the
            // field skips the search, so the previous results stay on screen.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(!TextUtils.isEmpty(etAddress.text)) {
                    mPresenter.search(etAddress.text.toString())
                }
            }
        })
        rvAddress.layoutManager = LinearLayoutManager(context)
        rvAddress.addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
        rvAddress.adapter = addressAdapter

        addressAdapter.setOnItemClickListener { _: Int, _: View?, data: AddressVO? ->
            val cacheAddress = mPresenter.getCacheAddress()
            // The message depends on whether an address is already cached: with none it asks to
            // set the picked one, otherwise it names both the old and the new address.
            val contentStr = if(cacheAddress==null){
                "您确定设置\"${data!!.address}\"为顺路地址吗"
            }else{
                "您确定要把地址\"${cacheAddress.address}\"修改为\"${data!!.address}\""
            }
            CustomizeDialog(context!!)
                .builder()
                .setContent(contentStr)
                .setCancelListener("取消"){
                    it.dismiss()
                }
                .setConfirmListener("确定修改"){
                    it.dismiss()
                    // Only confirming stores the picked address; cancelling just closes the dialog
                    // and keeps the screen open.
                    mPresenter.cacheAddress(data)
                    activity?.finish()
                }
                .show()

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
        super.onDestroyView()
        mPresenter.onDestroy()
    }

    override fun setPresenter(presenter: AddressContract.Presenter) {
        mPresenter = presenter
    }

    override fun showAddress(vos: List<AddressVO>) {
        addressAdapter.setAll(vos)
    }

    override fun setCity(city: String) {
        tvCity.text = city
    }

}
