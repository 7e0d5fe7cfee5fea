/*
 * Callbacks for the sports feature's results: two BaseBean success hooks, one GoldBean hook,
 * SportsBean data, and failures.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.SportsBean;

public interface SportsPresentImpl {

    void onSuccess(BaseBean baseBean);
    void onSuccess1(BaseBean baseBean);
    void onSuccess2(GoldBean goldBean);

    void newDatas(SportsBean sportsBean);

    void showLoadFailMsg(Throwable e);
}
