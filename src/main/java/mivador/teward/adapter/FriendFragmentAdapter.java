package mivador.teward.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mivador.teward.fragment.MyDrawFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles. The titles are also the page titles, so a TabLayout
 * linked with setupWithViewPager shows them.
 */
public class FriendFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<Fragment> mFragments;

    public FriendFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // Only the visible page is resumed and the others stay started, so onResume means the page
        // is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mFragments = fragments;
    }

    /**
     * One page per type; kind 2 makes the "my draws" pages (MyDrawActivity).
     */
    public FriendFragmentAdapter(FragmentManager fm, String[] titles, int[] types, int kind) {
        // Kinds other than 2 add no fragments, giving zero pages.
        this(fm, titles, new ArrayList<Fragment>());
        for (int type : types) {
            if (kind == 2) {
                mFragments.add(MyDrawFragment.newInstance(type));
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page, or this throws.
        return mTitles[position];
    }
}
