/*
 * Handles WeChat SDK callbacks. onCreate builds the API object and passes it the launching intent,
 * and onNewIntent does the same for intents that reach an instance that is already running. The
 * SDK then calls back into onResp or onReq. onResp closes the activity for type 2 responses,
 * whether they succeeded or failed, and requests are ignored.
 */
package com.ellaria.gechuan.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that a later getIntent returns it rather than the intent
        // that first launched the activity.
        setIntent(intent);
        this.wxapi.handleIntent(intent, this);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.wxapi.handleIntent(getIntent(), this);
    }

    public void onResp(BaseResp resp) {
        // An errCode of 0 is the success branch; only the failure branch logs the code before
        // finishing.
        if (resp.errCode != 0) {
            if (resp.getType() == 2) {
                Log.i("WXEntryActivity", ">>>errCode = " + resp.errCode);
                finish();
            }
        } else {
            if (resp.getType() == 2) {
                finish();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


}
