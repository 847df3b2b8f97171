/*
 * Hosts the verification-code step: actionStart packs the phone, the first-login flag and the ID
 * card into the intent, and onCreate passes them on to a new CodeFragment placed in the fragment
 * container.
 */
package com.ellaria.gechuan.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

public class CodeActivity extends BaseActivity {

    private CodeFragment mCodeFragment;

    /**
     * These extra keys must match the ones onCreate reads back; a missing ISFIRSTLOGIN reads as
     * false.
     */
    public static void actionStart(Context context, String phone, boolean isFirstLogin, String cardId) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);

        // On recreation the restored fragment is attached during super.onCreate, which calls
        // onAttachFragment and fills mCodeFragment, so this check skips adding a second copy.
        if (null == mCodeFragment) {
            mCodeFragment = CodeFragment.newInstance(getIntent().getStringExtra("PHONE"), getIntent().getBooleanExtra("ISFIRSTLOGIN", false),
                    getIntent().getStringExtra("IDCARD"));
            addFragment(R.id.fragment_container, mCodeFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CodeFragment){
            mCodeFragment = (CodeFragment)fragment;
        }
    }
}
