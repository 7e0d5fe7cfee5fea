package mivador.teward.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;
import mivador.teward.adapter.MyDrawAdapter;
import mivador.teward.base.BaseFragment;
import mivador.teward.base.BaseView;
import mivador.teward.bean.MyDrawBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.MyDrawPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of "my draws": the user's draws of one type (1 待开奖, 2 未中奖, 3 已中奖).
 */
public class MyDrawFragment extends BaseFragment implements BaseView<MyDrawBean> {

    private int type;
    private MyDrawAdapter adapter;

    /**
     * The type goes through the arguments so it survives the system recreating the fragment.
     */
    public static MyDrawFragment newInstance(int type) {
        MyDrawFragment fragment = new MyDrawFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_draw;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this line
        // would then throw.
        type = getArguments().getInt("type");
        RecyclerView recyclerView = view.findViewById(R.id.my_draw_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyDrawAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("type", type);
        // The draws are loaded once per view creation, with no refresh or paging.
        new MyDrawPresent(this).getMyDaw(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(MyDrawBean bean) {
        adapter.loadData(bean.getDrawList());
    }

    /**
     * This fragment shows no progress and no error, so a failed load leaves the list as it was.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
    }
}
