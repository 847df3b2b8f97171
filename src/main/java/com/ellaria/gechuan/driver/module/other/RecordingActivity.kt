/*
 * Explains trip recording to the driver and links to its agreement page. After the layout is set,
 * the app component injects configRepository. A tap on the agreement text then opens H5Activity
 * with the RECORDING type and the address returned by getAgrees.
 */
package com.ellaria.gechuan.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.Application
import com.ellaria.gechuan.driver.common.BaseActivity
import com.ellaria.gechuan.driver.config.H5Type
import com.ellaria.gechuan.driver.data.config.ConfigRepository
import com.ellaria.gechuan.driver.module.web.H5Activity

import javax.inject.Inject

/**
 * 行程录音：说明出车后行程中会录音，可查看录音信息收集及隐私保护协议
 */
class RecordingActivity : BaseActivity() {

    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)
        // Injection has to finish before the listener below can run, because the listener reads
        // configRepository, a lateinit property that throws when read unset.
        Application.getAppComponent().inject(this)

        findViewById<View>(R.id.tv_recording_agreement).setOnClickListener {
            // The address is read at tap time rather than at creation, so each tap uses the
            // repository's current value.
            H5Activity.actionStart(this, H5Type.RECORDING, configRepository.getAgrees())
        }
    }

    companion object {

        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun starter(context: Context) {
            context.startActivity(Intent(context, RecordingActivity::class.java))
        }
    }
}
