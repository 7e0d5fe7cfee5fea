/*
 * Callbacks for the friend list screen: FriendBean data, matching api/getMyFriend, one BaseBean
 * result, progress toggles and a failure hook.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;

public interface FriendView {

    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(FriendBean newsList);

    void onSuccess(BaseBean baseBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
