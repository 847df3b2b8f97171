/*
 * Builds the terms-and-privacy consent dialog on CustomizeDialog. The body has two blue clickable
 * link spans that report which link was tapped through the action callback.
 */
package com.ellaria.gechuan.driver.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ellaria.gechuan.utils.SpannableWrap
import com.ellaria.gechuan.view.dialog.CustomizeDialog

class PrivacyDialog(context: Context, action: (Int) -> Unit) : CustomizeDialog(context) {
    init {
        builder()
                .setTitle("服务协议和隐私政策")
        setContent(
                SpannableWrap.setText("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供出车、订单信息接收和行程进度等服务，我们需要收集您的设备信息、操作日志等个人信息。\n\n您可以阅读")
                        .append("《服务协议》").textColor(Color.parseColor("#3E88F5")).onClick(View.OnClickListener {
                            // The terms link passes 1 and the privacy link below passes 2; the
                            // caller decides what to open for each.
                            action(1)
                        }, false)
                        .append("和")
                        .append("《隐私政策》").textColor(Color.parseColor("#3E88F5")).onClick(View.OnClickListener {
                            action(2)
                        }, false)
                        .append("，了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
        )
    }
}
