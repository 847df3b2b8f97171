/*
 * Lets the driver open the service agreement or the privacy policy. Each tap asks the presenter
 * for the agreement addresses, and the presenter calls navigationWeb with the chosen type and the
 * raw JSON result. From that result the matching URL field is picked and opened in H5Activity. The
 * activity builds its own PrivacyComponent from the app component and a module holding itself as
 * the view, and it cancels the presenter's subscriptions in onDestroy.
 */
package com.ellaria.gechuan.driver.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.Application
import com.ellaria.gechuan.driver.common.BaseActivity
import com.ellaria.gechuan.driver.config.H5Type
import com.ellaria.gechuan.driver.module.web.H5Activity

import javax.inject.Inject

/**
 * 隐私页：从设置进入，可查看服务协议和隐私政策
 */
class PrivacyActivity : BaseActivity(), PrivacyContract.View {

    @Inject
    lateinit var mPresenter: PrivacyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        // Must run before any tap can reach the listeners below, since they use the lateinit
        // mPresenter.
        DaggerPrivacyComponent.builder()
            .appComponent(Application.getAppComponent())
            .privacyModule(PrivacyModule(this))
            .build()
            .inject(this)

        findViewById<View>(R.id.tv_user_agreement).setOnClickListener {
            mPresenter.getPrivacy(H5Type.USER_AGREEMENT)
        }
        findViewById<View>(R.id.tv_privacy_policy).setOnClickListener {
            mPresenter.getPrivacy(H5Type.PRIVACY_POLICY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe()
    }

    /**
     * Both URLs are looked up in the same JSON. Any type other than USER_AGREEMENT, such as
     * PRIVACY_POLICY, opens privacyPolicyUrl.
     */
    override fun navigationWeb(type: H5Type, result: String) {
        val json = JSONObject.parseObject(result)
        if (type == H5Type.USER_AGREEMENT) {
            H5Activity.actionStart(this, H5Type.USER_AGREEMENT, json.getString("serviceAgreementUrl"))
        } else {
            H5Activity.actionStart(this, H5Type.PRIVACY_POLICY, json.getString("privacyPolicyUrl"))
        }
    }

    /**
     * The view counts as active until the activity starts finishing.
     */
    override fun isActive(): Boolean {
        return !isFinishing
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }
}
