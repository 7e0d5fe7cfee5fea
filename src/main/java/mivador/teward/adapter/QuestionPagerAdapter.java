/*
 * Pages through a list of questions, creating one AnswerFragment per page with that question, its
 * index and the total count.
 */
package mivador.teward.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mivador.teward.bean.QuestionsBean;
import mivador.teward.fragment.AnswerFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter {
    List<QuestionsBean.QuestionsListBean> listBeans;


    public QuestionPagerAdapter(@NonNull FragmentManager fm, List<QuestionsBean.QuestionsListBean> listBeans) {
        super(fm);
        this.listBeans = listBeans;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // a page already created is reused rather than rebuilt.
        return new AnswerFragment(listBeans.get(position), position, listBeans.size());
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }
}
