/*
 * Shows one fare's total price and its item list, read from the KEY_FARE argument that newInstance
 * stores. The views are filled once in onViewCreated. The presenter is subscribed on resume and
 * unsubscribed on pause, so setPresenter must be called before the fragment first resumes.
 */
package com.ellaria.gechuan.driver.module.fee.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.data.entity.FareEntity

import kotlinx.android.synthetic.main.fragment_fee_details.view.*

class FeeDetailsFragment : BaseFragment(), FeeDetailsContract.View {
    private lateinit var mPresenter: FeeDetailsContract.Presenter
    private lateinit var adapter: FeeDetailsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_fee_details, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present and be a FareEntity; a missing or wrong value makes this
        // cast throw.
        val fareEntity = arguments?.getSerializable("KEY_FARE") as FareEntity

        requireView().tvPrice.text = fareEntity.totalFare.toString()

        // context!! relies on the fragment being attached, which holds during onViewCreated.
        adapter = FeeDetailsAdapter(context!!)
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().recyclerView.setHasFixedSize(true)
        requireView().recyclerView.adapter = adapter
        // Rows appear in the same order as fareItemList.
        adapter.addAll(fareEntity.fareItemList)
    }


    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun setPresenter(presenter: FeeDetailsContract.Presenter) {
        this.mPresenter = presenter
    }

    companion object {

        fun newInstance(fareEntity: FareEntity): FeeDetailsFragment {
            val bundle = Bundle()
            // This key must match the one that onViewCreated reads back.
            bundle.putSerializable("KEY_FARE", fareEntity)
            val feeDetailsFragment = FeeDetailsFragment()
            feeDetailsFragment.arguments = bundle
            return feeDetailsFragment
        }
    }
}
