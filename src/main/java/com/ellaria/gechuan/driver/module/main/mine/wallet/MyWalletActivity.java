/*
 * Hosts the wallet screen: it starts from any context through actionStart and places one wallet
 * fragment into its container.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

/**
 * 我的钱包.
 */
public class MyWalletActivity extends BaseActivity {

    private MyWalletFragment mMyWalletFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // A restored fragment re-attaches inside super.onCreate, which calls onAttachFragment and
        // sets this field first, so the check avoids adding a second copy.
        if (null == mMyWalletFragment) {
            mMyWalletFragment = MyWalletFragment.newInstance();
            addFragment(R.id.fragment_container, mMyWalletFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MyWalletFragment) {
            // Keeps the field pointing at whichever wallet fragment the manager attaches,
            // including one recreated by the system.
            mMyWalletFragment = (MyWalletFragment) fragment;
        }
    }

}
