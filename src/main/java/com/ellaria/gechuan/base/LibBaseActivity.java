/*
 * Base activity that gives subclasses short toasts, a loading dialog, fragment add and replace
 * helpers, view visibility helpers, and a runtime-permission flow built on RxJava 1 callbacks. The
 * loading dialog is built in onCreate, so the show and hide helpers depend on that call.
 * Permission requests store their callbacks and the still-missing permissions in fields. The
 * system result handler and the settings-screen result handler both read those fields later. Only
 * one request can be pending at a time, because a new request overwrites the stored state.
 */
package com.ellaria.gechuan.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ellaria.gechuan.utils.DialogLoading;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class LibBaseActivity extends AppCompatActivity {

    /**
     * Request code that links onRequestPermissionsResult back to requestPermission; results with
     * any other code are passed to super and otherwise ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST = 0x3E9;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Request code for the app-details settings screen; onActivityResult rechecks permissions only
     * when this code returns.
     */
    private static final int REQUEST_CODE_REQUEST_SETTING = 0x403;
    // 加载中对话框view
    private DialogLoading mLoadingView = null;
    // 需要进行检测的权限数组
    private List<String> needPermissions = null;
    // 6.0权限控制回调函数
    private Action0 mPermissionAction;
    /**
     * Failure callback that receives the names of permissions still denied; when it is null,
     * denials are not reported.
     */
    private Action1<String[]> mPermissionFailureAction;
    private String              mPermissionDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per activity instance; until this runs, showLoadingView logs an error and
        // returns, so subclasses must call super.onCreate first.
        mLoadingView = new DialogLoading(this).builder();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message) {
        Toast t = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        t.setText(message);
        t.show();
    }

    /**
     * 显示加载中对话框
     */
    public void showLoadingView(boolean cancelable) {
        if (mLoadingView == null) {
            Log.e("LibBaseActivity", "LibBaseActivity#showLoadingView(): DialogLoading 不存在");
            return;
        }

        mLoadingView.show();
    }

    /**
     * 隐藏加载中对话框
     */
    public void hideLoadingView() {
        // The null check makes hiding a no-op before onCreate has built the dialog.
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }

    /**
     * 权限申请
     *
     * @param permission     权限列表
     * @param action         回调函数
     * @param descriptionRes 权限描述id
     */
    public void requestPermission(String[] permission, Action0 action, int descriptionRes) {
        // Resolves the string resource and then delegates, so the description overload and its
        // null failure callback apply.
        requestPermission(permission, action, getResources().getString(descriptionRes));
    }

    protected void addFragment(int fragmentId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //添加显示
        transaction.add(fragmentId, fragment);
        // commit() schedules the transaction instead of running it at once, so the fragment is not
        // yet attached when this method returns.
        transaction.commit();

    }

    protected void replaceFragment(int fragmentId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //替换显示
        transaction.replace(fragmentId, fragment);
        // replace removes the fragments already in the container before adding this one, whereas
        // addFragment stacks fragments on top of each other.
        transaction.commit();

    }

    /**
     * 权限申请
     *
     * @param permission  权限列表
     * @param action      回调函数
     * @param description 权限描述
     */
    public void requestPermission(String[] permission, Action0 action, String description) {
        // Passes no failure callback, so a denial reaches onRequestPermissionFailed and nothing is
        // reported.
        requestPermission(permission, action, description, null);
    }

    /**
     * 权限申请
     *
     * @param permission  权限列表
     * @param action      回调函数
     * @param description 权限描述
     * @param failure     失败回调函数
     */
    public void requestPermission(String[] permission, Action0 action, String description,
                                  Action1<String[]> failure) {
        // Set before the grant check, so even a request whose permissions are all granted replaces
        // any earlier failure callback.
        mPermissionFailureAction = failure;
        // 判断哪些权限未授予
        needPermissions = null;
        // Keeps only the permissions not yet granted; for example, two permissions with the first
        // already granted leave just the second, and needPermissions stays null when all are
        // granted.
        for (String permissionStr : permission) {
            if (ContextCompat.checkSelfPermission(this, permissionStr) != PackageManager.PERMISSION_GRANTED) {
                if (needPermissions == null) {
                    needPermissions = new ArrayList<>();
                }
                needPermissions.add(permissionStr);
            }
        }

        // Nothing is missing, so the action runs synchronously, without being stored and without
        // any system dialog.
        if (needPermissions == null) {
            action.call();
        } else {
            for (String permissionStr : needPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionStr)) {
                    // 多次被拒绝的时候
                    break;
                }
            }
            // Stored because the outcome arrives later, in onRequestPermissionsResult, which calls
            // this field.
            mPermissionAction = action;
            mPermissionDescription = description;

            // Only the missing permissions are requested, so the result arrays match
            // needPermissions rather than the caller's array.
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[0]), MY_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST) {
            List<String> lackPermissions = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so index i maps each denial back
            // to its permission name.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    lackPermissions.add(permissions[i]);
                }
            }

            // An empty result means the request was interrupted; the permissions array passed in
            // is then reported as failed, as it is.
            if (grantResults.length == 0) {
                // 请求被中断
                onRequestPermissionFailed(permissions);
            } else if (lackPermissions.size() > 0) {
                // 被拒绝
                onRequestPermissionFailed(lackPermissions.toArray(new String[lackPermissions.size()]));
            } else {
                // All permissions were granted, so the stored action runs; the stored callbacks
                // are not cleared on this path.
                mPermissionAction.call();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the settings screen brings no grant results, so each permission from the
        // last request is checked again directly.
        if (requestCode == REQUEST_CODE_REQUEST_SETTING) {
            List<String> lackPermissions = new ArrayList<>();
            // Relies on needPermissions still holding the last request's list, which
            // clearPermissionCallback sets to null.
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    lackPermissions.add(permission);
                }
            }

            if (lackPermissions.size() > 0) {
                // 被拒绝
                onRequestPermissionFailed(lackPermissions.toArray(new String[lackPermissions.size()]));
            } else {
                // 通过
                mPermissionAction.call();
                // Cleared after the action runs, so this request's action and list are not reused
                // by a later result.
                clearPermissionCallback();
            }
        }
    }

    /**
     * Subclasses may override this to react to denials; the default only forwards the list to the
     * stored failure callback.
     */
    protected void onRequestPermissionFailed(String[] failedList) {
        if (mPermissionFailureAction != null) {
            mPermissionFailureAction.call(failedList);
            // State is cleared only when a failure callback exists; otherwise the stored action
            // and list remain.
            clearPermissionCallback();
        }

    }

    /**
     * Opens this app's details page in system settings; the result returns to onActivityResult
     * under REQUEST_CODE_REQUEST_SETTING.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_REQUEST_SETTING);
    }

    /**
     * Resets all the permission state shared by requestPermission and the two result handlers.
     */
    private void clearPermissionCallback() {
        mPermissionAction = null;
        mPermissionFailureAction = null;
        mPermissionDescription = null;
        needPermissions = null;
    }

    /**
     * Changes the views in order; a null element throws before any later view is changed.
     */
    public void visible(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    public void invisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public void gone(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }
}
