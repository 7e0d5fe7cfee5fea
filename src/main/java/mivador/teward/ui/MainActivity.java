package mivador.teward.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.ui.fragment.HomeFragment;
import mivador.teward.ui.fragment.MeFragment;
import mivador.teward.ui.fragment.ServiceFragment;

/**
 * The main screen: Home, Tasks and Me tabs. All three pages stay alive (they register with EventBus once).
 */
public class MainActivity extends BaseActivity {

    /**
     * Created once with the activity; getItem hands back these same instances, and the pager calls
     * it only for pages the fragment manager does not already hold.
     */
    private final Fragment[] fragments = {new HomeFragment(), new ServiceFragment(), new MeFragment()};
    /**
     * Titles match fragments by index, so both arrays must keep the same length and order.
     */
    private final String[] titles = {"首页", "任务", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.main_home_vp);
        TabLayout tabLayout = findViewById(R.id.card_table);
        // With three pages the limit is 2, so no page is ever destroyed while the pager lives.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // Only the visible page is resumed; the other two stay created but not resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tab labels come from getPageTitle, that is from titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
