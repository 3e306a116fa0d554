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
 * and shown again. Fragments handed in up front are added hidden at once and used for their class.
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
        // the fragments handed in are added (hidden) at once: they post to each other's static
        // handlers (a city chosen on one tab reloads the other) before their tab is first shown
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment).hide(fragment);
        }
        transaction.commitAllowingStateLoss();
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
            if (fragments.contains(fragment)) {
                transaction.show(fragment);
            } else {
                if (args != null) {
                    fragment.setArguments(args);
                }
                transaction.add(containerId, fragment, tag);
            }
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
