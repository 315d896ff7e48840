/*
 * Base activity that asks for runtime permissions and reports the outcome to a callback.
 * checkPermissions stores the callback under a free request code and asks the system;
 * onRequestPermissionsResult looks the callback up by that code, removes it, and calls onAllow
 * only when every result is granted. Below API 23, or with an empty permission array, onAllow is
 * called at once without a request.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.raldania.hymerapp.utils.ToastUtil;

public class PermissionBaseActivity extends AppCompatActivity {

    public interface OnPermissionResultListener{
        void onAllow();
        void onReject();
    }

    /**
     * Pending request codes mapped to their callbacks; a request made with a null callback gets no
     * entry, so its code is free for the next request.
     */
    private SparseArray<OnPermissionResultListener> listenerMap = new SparseArray<>();

    public void checkPermissions(String[] permission, OnPermissionResultListener onPermissionResultListener){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permission.length == 0){
            if(onPermissionResultListener != null){
                onPermissionResultListener.onAllow();
            }
            return;
        }
        // The request code is the smallest code with no pending callback, for example 0 for the
        // first request. Each entry is removed when its result arrives.
        int reqCode = 0;
        while(listenerMap.indexOfKey(reqCode) >= 0){
            reqCode++;
        }
        if(onPermissionResultListener != null){
            listenerMap.put(reqCode, onPermissionResultListener);
        }

        ActivityCompat.requestPermissions(this, permission, reqCode);
    }

    /**
     * 进入应用详情设置修改权限
     */
    protected void toAppDetailSetting(){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped here; none of them is called after this point.
        listenerMap.clear();
        listenerMap = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnPermissionResultListener listener = listenerMap.get(requestCode);
        if(listener!=null){
            listenerMap.remove(requestCode);

            /*被拒绝的权限*/
            for(int i=0;i<grantResults.length;i++){
                // The first denied permission decides the outcome: if the system would show no
                // rationale for it, only a toast appears and neither callback runs; otherwise
                // onReject is called.
                if(grantResults[i]== PackageManager.PERMISSION_DENIED){
                    /*判断是勾选了不再询问还是拒绝*/
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])){
                        ToastUtil.showShort(this,"用户拒绝权限，部分功能无法正常使用");
                    }else{
                        listener.onReject();
                    }
                    return;
                }
            }
            // An empty grantResults, as from an interrupted request, counts as not granted.
            if(grantResults.length == 0){
                listener.onReject();
                return;
            }
            listener.onAllow();
        }
    }

    private void showTipDialog(String content, OnPermissionResultListener listener) {

    }
}
