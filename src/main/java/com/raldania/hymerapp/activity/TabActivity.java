/*
 * Base activity that switches between fragments inside one container, keeping one fragment per tab
 * view keyed by the tab view's id as a string tag. Subclasses supply the layout, the container id
 * and initViewNew. Tab clicks wired by bingViewWithFragment create a fragment on the first click;
 * later clicks hide the current fragment and show the cached one. currentFragmentTag and
 * fragmentTagList are saved in onSaveInstanceState and restored on recreation, where every
 * fragment except the previous current one is hidden before initViewNew runs.
 */
package com.raldania.hymerapp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raldania.hymerapp.listener.IMTabListener;

import java.util.ArrayList;

public abstract class TabActivity extends BaseActivity {

    private final static String CURRENT_FRAGMENT_FLAG = "current_fragment_flag";
    private final static String LIST_FRAGMENT_FLAG = "list_fragment_flag";
    /**
     * Inflated from setShowViewID and kept so subclasses can look up their tab views in it.
     */
    protected View showView;
    private Fragment currentFragment;
    private String currentFragmentTag = "";
    /**
     * Tags of every fragment added so far, in the order they were first created; restoreFragment
     * walks this list.
     */
    private ArrayList<String> fragmentTagList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showView = LayoutInflater.from(this).inflate(setShowViewID(), null);
        setContentView(showView);
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString(CURRENT_FRAGMENT_FLAG);
            fragmentTagList = savedInstanceState.getStringArrayList(LIST_FRAGMENT_FLAG);
            // Runs before initViewNew, so subclass setup already sees currentFragment restored.
            restoreFragment();
        }
        initViewNew(savedInstanceState);
    }


    public void bingViewWithFragment(final View tabView, final Class<? extends Fragment> fragmentClass) {
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentFragmet(tabView, fragmentClass);
            }
        });
    }

    public void bingViewWithFragment(final View tabView, final Class<? extends Fragment> fragmentClass, final IMTabListener tabListener) {
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentFragmet(tabView, fragmentClass, tabListener);
            }
        });
    }

    /**
     * A tab view with id 12 gives the tag "12". The first click instantiates the class through its
     * no-arg constructor and adds it; later clicks find it by tag and only show it. An exception
     * from newInstance is swallowed and leaves everything unchanged.
     */
    public void setCurrentFragmet(View tabView, Class<? extends Fragment> fragmentClass) {
        Fragment theFragment = findFragmentByTag("" + tabView.getId());
        if (theFragment == null) {
            try {
                theFragment = fragmentClass.newInstance();
                fragmentTagList.add("" + tabView.getId());
                addFragment(theFragment, "" + tabView.getId());
            } catch (Exception e) {
            }

        } else {
            showFragment(theFragment, "" + tabView.getId());
        }
    }

    public void setCurrentFragmet(View tabView, Class<? extends Fragment> fragmentClass, IMTabListener tabListener) {
        Fragment theFragment = findFragmentByTag("" + tabView.getId());
        if (theFragment == null) {
            // a failed instantiation leaves the fragment null, the listener is still notified
            try {
                theFragment = fragmentClass.newInstance();
                fragmentTagList.add("" + tabView.getId());
                addFragment(theFragment, "" + tabView.getId());
            } catch (Exception e) {
            }

        } else {
            showFragment(theFragment, "" + tabView.getId());
        }
        // The listener receives the fragment after its transaction is committed, whether it was
        // newly added or shown again.
        if (tabListener != null) {
            tabListener.onTabViewClick(tabView, theFragment);
        }
    }

    /**
     * 初始化控件和事件，不含fragment的自定义回收机制
     */
    protected abstract void initViewNew(Bundle savedInstanceState);

    /**
     * 返回视图的id
     *
     */
    protected abstract int setShowViewID();

    /**
     * 设置存放fragment的viewId
     *
     * @return viewId
     */
    protected abstract int fragmentViewID();

    /**
     * 添加fragment并隐藏当前fragment
     *
     * @param fragment fragment对象
     * @param tag      活动fragment的标签区分
     */
    private void addFragment(Fragment fragment, String tag) {
        // With no current fragment the new one is added alone; otherwise the current one is hidden
        // in the same transaction, so only one fragment is visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment == null) {
            transaction.add(fragmentViewID(), fragment, tag);
        } else {
            transaction.hide(currentFragment).add(fragmentViewID(), fragment, tag);
        }
        resetCurrentFragment(fragment, transaction, tag);
    }

    /**
     * 设置显示fragment
     *
     * @param fragment fragment对象
     * @param tag      活动fragment的标签区分
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(currentFragment).show(fragment);
        resetCurrentFragment(fragment, transaction, tag);
    }

    /**
     * Records the new current fragment and tag before committing, so onSaveInstanceState saves
     * what is shown.
     */
    private void resetCurrentFragment(Fragment curFragment, FragmentTransaction transaction, String curTag) {
        currentFragment = curFragment;
        currentFragmentTag = curTag;
        transaction.commit();
    }

    /**
     * 恢复fragment
     */
    private void restoreFragment() {
        // For each saved tag, the fragment matching currentFragmentTag is shown and becomes
        // currentFragment; all others are hidden, and everything goes in one commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentTagList.size(); i++) {
            if (fragmentTagList.get(i).equals(currentFragmentTag)) {
                currentFragment = findFragmentByTag(fragmentTagList.get(i));
                transaction.show(currentFragment);
            } else {
                transaction.hide(findFragmentByTag(fragmentTagList.get(i)));
            }
        }
        transaction.commit();
    }

    /**
     * 通过Tag找到内存中对应的Fragment
     *
     * @param fragmentTag TAG
     * @return Fragment
     */
    private Fragment findFragmentByTag(String fragmentTag) {
        return fragmentManager.findFragmentByTag(fragmentTag);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two values are what onCreate reads back before calling restoreFragment.
        outState.putString(CURRENT_FRAGMENT_FLAG, currentFragmentTag);
        outState.putStringArrayList(LIST_FRAGMENT_FLAG, fragmentTagList);
        super.onSaveInstanceState(outState);
    }
}
