package com.jg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one fragment at a time in a container: the fragment for a tag is added once, then hidden
 * and shown again. Fragments handed in up front are used for their class instead of new ones.
 */
public class FragmentController {

    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragments added so far by tag, known before their transaction has run.
     */
    private Map<String, Fragment> added = new HashMap<>();
    private Fragment currentFragment;

    public FragmentController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public FragmentController(FragmentManager fragmentManager, int containerId, List<Fragment> fragments) {
        this(fragmentManager, containerId);
        this.fragments = fragments;
    }

    /**
     * 切换到clazz对应的fragment，没有时按tag添加
     */
    public void add(Class<? extends Fragment> clazz, String tag, Bundle args) {
        Fragment fragment = added.containsKey(tag) ? added.get(tag) : fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {
            fragment = created(clazz);
            if (args != null) {
                fragment.setArguments(args);
            }
            transaction.add(containerId, fragment, tag);
            added.put(tag, fragment);
        } else {
            transaction.show(fragment);
        }
        currentFragment = fragment;
        transaction.commitAllowingStateLoss();
    }

    private Fragment created(Class<? extends Fragment> clazz) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == clazz) {
                return fragment;
            }
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }
}
