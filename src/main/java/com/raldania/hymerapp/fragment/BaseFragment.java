/*
 * Base class that the fragments below extend. onCreate keeps the host activity as the context.
 * onCreateView inflates the layout id the subclass returns, injects its view fields with
 * ButterKnife and only then calls initView, so subclasses can use their view fields there. The
 * first onResume after each view creation calls lazyLoadData. onDestroyView unbinds the fields,
 * re-arms that first-load flag and clears pending subscriptions.
 */
package com.raldania.hymerapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    private Context mContext;
    /**
     * Fragment 首次加载标记
     */
    private boolean isFirstLoad = true;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreateView, which runs after onCreate, inflates through this context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        View view = LayoutInflater.from(mContext).inflate(getContentViewId(), null);
        ButterKnife.inject(this, view);
        initView(view);
        return view;
    }

    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Re-armed so that a view recreated from the back stack gets lazyLoadData again on its
        // next resume.
        isFirstLoad = true;
        // clear() disposes the pending requests but leaves the container usable for the next view,
        // unlike dispose().
        mCompositeDisposable.clear();
    }

    /**
     * Each register needs a matching unRegisterEventBus with the same object.
     */
    public void registerEventBus(Object object) {
        EventBus.getDefault().register(object);
    }

    public void unRegisterEventBus(Object object) {
        EventBus.getDefault().unregister(object);
    }

    /**
     * 获取当前Fragment对应布局资源文件ID
     *
     * @return resId
     */
    protected abstract int getContentViewId();

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            lazyLoadData();
            isFirstLoad = false;
        }
    }

    /**
     * 懒加载（视图创建后首次 onResume 时回调）
     */
    protected void lazyLoadData() {
    }

    /**
     * 调用客服
     */
    public void callServicePhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // The flag lets the dial screen start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
