/*
 * Lists the opened cities, filters them as the user types, and reports the chosen name through
 * EventBus as a type-1000 UIEvent before closing the activity. The presenter must be set before
 * onActivityCreated, which requests the city list. showCity keeps the full list in vos as the
 * basis for every filter pass, and showLocation stores the located city for the location button.
 */
package com.ellaria.gechuan.driver.module.city

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseFragment
import com.ellaria.gechuan.driver.data.entity.OpenedEntity
import com.ellaria.gechuan.driver.event.UIEvent

import kotlinx.android.synthetic.main.fragment_select_city.*

import org.greenrobot.eventbus.EventBus

class SelectCityFragment : BaseFragment(), SelectCityContract.View {

    private lateinit var mPresenter: SelectCityContract.Presenter

    private lateinit var mAdapter: CityAdapter

    /**
     * This is the unfiltered list of every city received. filter always selects from it, never
     * from the adapter's current rows.
     */
    private var vos = mutableListOf<OpenedEntity>()

    /**
     * Holds the located city name, or null when unknown. It is posted when tvLocation is tapped,
     * and that view is only visible when the name is non-null.
     */
    private var city: String ?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_select_city, container, false)
        return mView!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Results are delivered on the main thread after this method returns, so mAdapter is
        // already created when showCity runs.
        mPresenter.getOpenedCity()

        mAdapter = CityAdapter(context!!)

        etCity.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-filters on every change, including deleting back to empty, which restores the
                // full list.
                filter(s)
            }
        })

        rvCity.layoutManager = LinearLayoutManager(context)
        rvCity.adapter = mAdapter

        tvAddress.setOnClickListener {
            activity?.finish()
        }

        tvCancel.setOnClickListener {
            activity?.finish()
        }

        // event type 1000 carries the selected city name
        tvLocation.setOnClickListener {
            EventBus.getDefault().post(UIEvent(1000, city))
            activity?.finish()
        }

        mAdapter.setOnItemClickListener { _, _, item ->
            EventBus.getDefault().post(UIEvent(1000, item.manageName))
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

    override fun setPresenter(presenter: SelectCityContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun showCity(vos: List<OpenedEntity>) {
        // Keeps the received cities for later filtering, while the adapter gets the same items for
        // display.
        this.vos.addAll(vos)

        mAdapter.setAll(vos)
    }

    override fun showLocation(city: String?) {
        this.city = city

        if (city != null) {
            tvLocation.visibility = View.VISIBLE
            tvLocation.text = "当前定位城市：$city"
        } else {
            tvLocation.visibility = View.GONE
        }
    }

    /**
     * Chooses the rows to show. An empty query shows vos itself. Otherwise a city matches when
     * manageName contains the input or manageNamePinyin starts with it, and both checks are
     * case-sensitive. For example, the input "be" matches the pinyin "beijing" but not "Beijing".
     */
    private fun filter(input: CharSequence) {
        var list = mutableListOf<OpenedEntity>()

        if (TextUtils.isEmpty(input)) {
            list = this.vos
        } else {
            list.clear()

            val size = vos.size

            for (i in 0 until size) {
                // The first clause only rejects entries with neither name, because the null-safe
                // checks in the second clause already yield false for a missing name.
                if ((!TextUtils.isEmpty(vos[i].manageName) || !TextUtils.isEmpty(vos[i].manageNamePinyin))
                    && ((vos[i].manageName?.contains(input) == true) || (vos[i].manageNamePinyin?.startsWith(input.toString()) == true))) {
                    list.add(vos[i])
                }
            }
        }

        // With an empty query, the adapter receives the vos list object itself.
        mAdapter.setAll(list)
    }

    companion object {

        fun newInstance(): SelectCityFragment {
            val bundle = Bundle()
            val fragment = SelectCityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
