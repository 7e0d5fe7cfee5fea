/*
 * Sends the four sports requests through the shared HttpData instance and relays each reply to the
 * presenter passed in. Each method builds its own Observer. Its onNext sends the parsed bean to a
 * different presenter callback, so the presenter can tell which request answered: home data goes
 * to newDatas, the sex update to onSuccess, the apply reply to onSuccess1 and the gather reply to
 * onSuccess2. Errors from all four go to showLoadFailMsg, and onCompleted does nothing.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.SportsBean;
import mivador.teward.mvp.task.present.SportsPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

public class SportsModel {

	/**
	 * 运动首页
	 */
	public void getSports(String srt, final SportsPresentImpl sportsPresent) {
		// The srt string goes to HttpData unchanged. The presenter parameter is final because the
		// anonymous Observer captures it.
		HttpData.getInstance().getSports(srt, new Observer<SportsBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				sportsPresent.showLoadFailMsg(e);
			}

			@Override
			public void onNext(SportsBean bean) {
				sportsPresent.newDatas(bean);
			}
		});
	}
	
	/**
	 * 增加性别
	 */
	public void getUpdateSex(String srt, final SportsPresentImpl sportsPresent) {
		HttpData.getInstance().getUpdateSex(srt, new Observer<BaseBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				sportsPresent.showLoadFailMsg(e);
			}

			@Override
			public void onNext(BaseBean bean) {
				sportsPresent.onSuccess(bean);
			}
		});
	}

	/**
	 * 运动申请
	 */
	public void getSportsApply(String srt, final SportsPresentImpl sportsPresent) {
		HttpData.getInstance().getSportsApply(srt, new Observer<BaseBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				sportsPresent.showLoadFailMsg(e);
			}

			@Override
			public void onNext(BaseBean bean) {
				sportsPresent.onSuccess1(bean);
			}
		});
	}

	/**
	 * 运动领取
	 */
	public void getSportsGather(String srt, final SportsPresentImpl sportsPresent) {
		// This is the only sports request typed to GoldBean; the other three yield SportsBean or
		// BaseBean.
		HttpData.getInstance().getSportsGather(srt, new Observer<GoldBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				sportsPresent.showLoadFailMsg(e);
			}

			@Override
			public void onNext(GoldBean bean) {
				sportsPresent.onSuccess2(bean);
			}
		});
	}

}
