/*
 * Shows the user's draws in three swipeable tabs, one per draw state, all backed by a single
 * FriendFragmentAdapter whose pages are chosen by type codes.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import mivador.teward.R;
import mivador.teward.adapter.FriendFragmentAdapter;
import mivador.teward.base.BaseActivity;

public class MyDrawActivity extends BaseActivity {

    @BindView(R.id.main_home_vp)
    ViewPager viewPager;
    @BindView(R.id.card_table)
    TabLayout tabLayout;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    /**
     * Tab titles and mType1 pair by index: the first title goes with type 1, the second with 2,
     * and the third with 3.
     */
    private String[] mTabName2={"待开奖","未中奖","已中奖"};
    private int mType1[]={1,2,3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_draw;
    }

    @Override
    protected void initData() {

        mTitle.setText("我的抽奖");
        for (String s : mTabName2) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        // The last argument, 2, makes the adapter build "my draws" pages.
        FriendFragmentAdapter adapter = new FriendFragmentAdapter(getSupportFragmentManager(), mTabName2,mType1,2);
        viewPager.setAdapter(adapter);
        // Linking the tabs to the pager makes a tab tap switch pages and a swipe select the
        // matching tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;

        }
    }
}
