/*
 * Shows a swipeable series of guide images and, when start is tapped on the last page, records
 * that the guide was seen and opens the next screen. onCreate binds views, injects mSP and
 * mUserRepository, then attaches a pager adapter that builds one GuideItemFragment per drawable.
 * Each GuideItemFragment calls start back on this activity.
 */
package com.ellaria.gechuan.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.utils.SP;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    SP mSP;
    @Inject
    UserRepository mUserRepository;
    /**
     * Drawable ids of the pages in display order; the adapter reads this for both the page count
     * and each page's image.
     */
    int[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Injection has to finish before start runs, because start uses both injected fields.
        Application.getAppComponent().inject(this);
        images = new int[]{R.drawable.guide01, R.drawable.guide02, R.drawable.guide03};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the last index shows the start button. With three images, position 2 gets
                // true and positions 0 and 1 get false.
                boolean showSkip = position == (images.length - 1);
                Fragment fragment = GuideItemFragment.newInstance(images[position], showSkip);
                return fragment;
            }

            @Override
            public int getCount() {
                return images.length;
            }
        });

    }

    public void start() {
        // IS_NOT_FIRST is written as true first. The target is MainActivity when isLogin is true
        // and LoginActivity otherwise, and finish takes the guide off the back stack.
        mSP.putBoolean("IS_NOT_FIRST", true);
        Class openClass = mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class;
        Intent intent = new Intent(this, openClass);
        startActivity(intent);
        finish();
    }

}
