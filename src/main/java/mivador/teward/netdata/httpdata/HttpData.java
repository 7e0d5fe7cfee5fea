/*
 * Wraps each app endpoint call in one fixed pipeline: the caller's plain string parameter is
 * passed through RUtil.publicEncrypt and sent as a text body, the matching APIService call returns
 * an Observable of BaseHttpResult, HttpResultFunc unwraps it, and setSubscribe subscribes the
 * caller's Observer. All requests go through one shared static APIService and the singleton
 * HttpData instance, and no per-call state is kept. A reply whose code is not 200 reaches the
 * Observer's onError as an ApiException. A reply whose message contains the word for gold coins
 * also shows a tip before the payload is delivered. The class also builds an RxCache provider over
 * a folder in the external cache directory, and HttpResultFuncCcche unwraps cached Reply objects.
 */
package mivador.teward.netdata.httpdata;

import android.util.Log;

import mivador.teward.MyApplication;
import mivador.teward.adapter.WithdrawBean;
import mivador.teward.base.BaseHttpResult;
import mivador.teward.bean.ActivateBean;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.CarveBean;
import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.FeedBackMsgBean;
import mivador.teward.bean.FriendBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.HomeBean;
import mivador.teward.bean.LuckyBean;
import mivador.teward.bean.MeBean;
import mivador.teward.bean.MoreTaskBean;
import mivador.teward.bean.MyDrawBean;
import mivador.teward.bean.PermissionBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;
import mivador.teward.bean.ServiceBean;
import mivador.teward.bean.SportsBean;
import mivador.teward.bean.WithDrawRecordBean;
import mivador.teward.constant.RUtil;
import mivador.teward.netdata.api.APIService;
import mivador.teward.netdata.api.CacheProviders;
import mivador.teward.netdata.retrofit.ApiException;
import mivador.teward.netdata.retrofit.RetrofitUtils;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ToastUtil;

import io.rx_cache.Reply;
import io.rx_cache.internal.RxCache;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Extends RetrofitUtils only to reach its getRetrofit(), which builds the shared service below;
 * request methods add no instance state, so the one instance can be shared.
 */
public class HttpData extends RetrofitUtils {

    /**
     * Static fields are set up in textual order when the class loads, so this must stay above
     * providers, which reads it. It also calls MyApplication.getInstance(), so the application
     * object must exist before HttpData is first touched.
     */
    private static File cacheDirectory = getcacheDirectory();

    /**
     * Builds the cache provider interface over the folder created by getcacheDirectory(); if it
     * were declared before cacheDirectory, persistence would receive null.
     */
    private static final CacheProviders providers = new RxCache.Builder()
            .persistence(cacheDirectory).using(CacheProviders.class);

    /**
     * One APIService proxy is shared by every request method; it is created once at class load
     * from whatever Retrofit instance getRetrofit() returns at that moment.
     */
    protected static final APIService service = getRetrofit().create(APIService.class);

    /**
     * Returns the holder's instance; the first call loads SingletonHolder, and the JVM's
     * class-initialisation lock makes that creation happen once even when threads race.
     */
    public static HttpData getInstance() {
        return HttpData.SingletonHolder.INSTANCE;
    }

    /**
     * Lazy holder: INSTANCE is not built until getInstance() first loads this nested class.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }


    /**
     * 获取启动接口
     *
     * @param subscriber
     */
    public void getSplash(String param, Observer<ActivateBean> subscriber) {
            // Logs the parameter before encryption, so the plain text appears in the debug log.
            LogUtil.d("==--", param);
        // The body carries the encrypted string under a text/html UTF-8 media type, the same shape
        // every request method below uses; param is never sent unencrypted.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The raw Observable lets the typed HttpResultFunc result pass to setSubscribe without
        // generic checks; the Observer ends up receiving the attr field as an ActivateBean.
        Observable observable = service
                .getSplash(requestBody)
                .map(new HttpResultFunc<ActivateBean>());
        // Nothing reaches the Observer until this subscribes; results and errors are delivered on
        // the Android main thread.
        setSubscribe(observable, subscriber);
    }

    /**
     * 首页
     *
     * @param subscriber
     */
    public void getHome(String param, Observer<HomeBean> subscriber) {
        // Same encrypt-then-wrap step as getSplash, without logging the parameter.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The home reply's attr is cast to HomeBean; a non-200 code goes to onError and onNext is
        // skipped.
        Observable observable = service
                .getHome(requestBody)
                .map(new HttpResultFunc<HomeBean>());
        // Subscription here runs the request off the main thread and delivers onNext on it.
        setSubscribe(observable, subscriber);
    }

    /**
     * 我的页面
     *
     * @param subscriber
     */
    public void getMeIndex(String param, Observer<MeBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Delivers the attr of the "me" page reply as a MeBean.
        Observable observable = service
                .getMeIndex(requestBody)
                .map(new HttpResultFunc<MeBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 提现
     *
     * @param subscriber
     */
    public void getWithdraw(String param, Observer<WithdrawBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Unwraps the reply into WithdrawBean, a type taken from the adapter package rather than
        // the bean package.
        Observable observable = service
                .getWithdraw(requestBody)
                .map(new HttpResultFunc<WithdrawBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 立即提现
     *
     * @param subscriber
     */
    public void getUserWithDraw(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The withdraw-now reply is unwrapped as GoldBean, the same type that the reward calls
        // below deliver.
        Observable observable = service
                .getUserWithDraw(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 提现记录
     *
     * @param subscriber
     */
    public void getWithDrawRecord(String param, Observer<WithDrawRecordBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Delivers the withdrawal history as a WithDrawRecordBean once the code is 200.
        Observable observable = service
                .getWithDrawRecord(requestBody)
                .map(new HttpResultFunc<WithDrawRecordBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 意见反馈
     *
     * @param subscriber
     */
    public void getFeedBack(String param, Observer<BaseBean> subscriber) {
            // Like getSplash, logs the plain parameter before it is encrypted.
            LogUtil.d("==--", param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The feedback submission only yields a BaseBean, so callers get the attr object but no
        // typed fields beyond it.
        Observable observable = service
                .getFeedBack(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 意见反馈信息列
     *
     * @param subscriber
     */
    public void getFeedBackMsg(String param, Observer<FeedBackMsgBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The feedback message list arrives as a FeedBackMsgBean.
        Observable observable = service
                .getFeedBackMsg(requestBody)
                .map(new HttpResultFunc<FeedBackMsgBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 首页任务列表
     *
     * @param subscriber
     */
    public void getTask(String param, Observer<ServiceBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The home task list is mapped to ServiceBean, whose nested MoreTaskListBean type is used
        // by getMoreTaskDetails.
        Observable observable = service
                .getTask(requestBody)
                .map(new HttpResultFunc<ServiceBean>());
        setSubscribe(observable, subscriber);
    }


    /**
     * 新人签到
     *
     * @param subscriber
     */
    public void getClock(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The sign-in reply is unwrapped as GoldBean. If its message mentions gold coins,
        // HttpResultFunc also shows that message as a tip.
        Observable observable = service
                .getClock(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 任务领取
     *
     * @param subscriber
     */
    public void getTaskGather(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The task collection reply is unwrapped as GoldBean, with the same gold-coin tip rule.
        Observable observable = service
                .getTaskGather(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 新人签到双倍
     *
     * @param subscriber
     */
    public void getGoldDouble(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The doubled sign-in reward for new users is delivered as GoldBean.
        Observable observable = service
                .getGoldDouble(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 签到双倍
     *
     * @param subscriber
     */
    public void getSigninDouble(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The doubled regular sign-in reward is delivered as GoldBean.
        Observable observable = service
                .getSigninDouble(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 领取广告金币
     *
     * @param subscriber
     */
    public void getAdvertising(String param, Observer<AdvertisingBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The advertising reward is delivered as its own AdvertisingBean, not as GoldBean.
        Observable observable = service
                .getAdvertising(requestBody)
                .map(new HttpResultFunc<AdvertisingBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 更新任务
     *
     * @param subscriber
     */
    public void getUpdateTask(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The task update reply is unwrapped to a BaseBean.
        Observable observable = service
                .getUpdateTask(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 立即领取金币
     *
     * @param subscriber
     */
    public void getClearGold(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The collect-now gold reply is unwrapped to GoldBean.
        Observable observable = service
                .getClearGold(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园列表
     *
     * @param subscriber
     */
    public void getFarmList(String param, Observer<FarmBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The orchard list is delivered as a FarmBean.
        Observable observable = service
                .getFarmList(requestBody)
                .map(new HttpResultFunc<FarmBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园播种
     *
     * @param subscriber
     */
    public void getFarmSow(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Sowing returns a GoldBean.
        Observable observable = service
                .getFarmSow(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园收获
     *
     * @param subscriber
     */
    public void getFarmGather(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Harvesting returns only a BaseBean.
        Observable observable = service
                .getFarmGather(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园种子
     *
     * @param subscriber
     */
    public void getFarmSeed(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The orchard seed reply is unwrapped as BaseBean.
        Observable observable = service
                .getFarmSeed(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园成熟
     *
     * @param subscriber
     */
    public void getFarmMature(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The ripening reply is unwrapped as GoldBean.
        Observable observable = service
                .getFarmMature(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 果园道具
     *
     * @param subscriber
     */
    public void getFarmProp(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The orchard prop reply is unwrapped as GoldBean.
        Observable observable = service
                .getFarmProp(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 幸运大转盘
     *
     * @param subscriber
     */
    public void getLucky(String param, Observer<LuckyBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The lucky wheel state arrives as a LuckyBean.
        Observable observable = service
                .getLucky(requestBody)
                .map(new HttpResultFunc<LuckyBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 幸运大转盘抽奖
     *
     * @param subscriber
     */
    public void getLuckyData(String param, Observer<DialBeginBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The wheel draw result arrives as a DialBeginBean.
        Observable observable = service
                .getLuckyData(requestBody)
                .map(new HttpResultFunc<DialBeginBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 增加幸运次数
     *
     * @param subscriber
     */
    public void getLuckyExtra(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Adding extra wheel chances replies with a GoldBean.
        Observable observable = service
                .getLuckyExtra(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 红包雨次数补签
     *
     * @param subscriber
     */
    public void getRedDrawAdd(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The red-packet-rain make-up call replies with a BaseBean.
        Observable observable = service
                .getRedDrawAdd(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 添加抽奖次数
     *
     * @param subscriber
     */
    public void getAddDrawTimes(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Adding draw chances replies with a BaseBean.
        Observable observable = service
                .getAddDrawTimes(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 邀请分享
     *
     * @param subscriber
     */
    public void getInvitationShare(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The invitation share call replies with a BaseBean.
        Observable observable = service
                .getInvitationShare(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 绑定微信
     *
     * @param subscriber
     */
    public void getBingWx(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Binding WeChat replies with a BaseBean.
        Observable observable = service
                .getBingWx(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 答题提示
     *
     * @param subscriber
     */
    public void getAnswer(String param, Observer<AnswerBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The answer hint arrives as an AnswerBean.
        Observable observable = service
                .getAnswer(requestBody)
                .map(new HttpResultFunc<AnswerBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取题目
     *
     * @param subscriber
     */
    public void getAnswerData(String param, Observer<QuestionsBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The question set arrives as a QuestionsBean.
        Observable observable = service
                .getAnswerData(requestBody)
                .map(new HttpResultFunc<QuestionsBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取题目结果
     *
     * @param subscriber
     */
    public void getAnswerResult(String param, Observer<AnswerResultBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The answer result arrives as an AnswerResultBean.
        Observable observable = service
                .getAnswerResult(requestBody)
                .map(new HttpResultFunc<AnswerResultBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取题目答案奖励
     *
     * @param subscriber
     */
    public void getAnswerReward(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The answer reward is a GoldBean.
        Observable observable = service
                .getAnswerReward(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 收获体力
     *
     * @param subscriber
     */
    public void getAnswerPhysical(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Collecting stamina replies with a BaseBean.
        Observable observable = service
                .getAnswerPhysical(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 总运动量
     *
     * @param subscriber
     */
    public void getSports(String param, Observer<SportsBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The total exercise data arrives as a SportsBean.
        Observable observable = service
                .getSports(requestBody)
                .map(new HttpResultFunc<SportsBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 性别提交
     *
     * @param subscriber
     */
    public void getUpdateSex(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The gender update replies with a BaseBean.
        Observable observable = service
                .getUpdateSex(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 运动报名
     *
     * @param subscriber
     */
    public void getSportsApply(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Sports sign-up replies with a BaseBean.
        Observable observable = service
                .getSportsApply(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 领取运动奖励
     *
     * @param subscriber
     */
    public void getSportsGather(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The sports reward is a GoldBean.
        Observable observable = service
                .getSportsGather(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 抢红包信息
     *
     * @param subscriber
     */
    public void getRedDraw(String param, Observer<RedDrawBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The red packet information arrives as a RedDrawBean.
        Observable observable = service
                .getRedDraw(requestBody)
                .map(new HttpResultFunc<RedDrawBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 报名
     *
     * @param subscriber
     */
    public void getRedDrawJoin(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Joining the red packet draw replies with a BaseBean.
        Observable observable = service
                .getRedDrawJoin(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 抢红包详情
     *
     * @param subscriber
     */
    public void getRedDetail(String param, Observer<RedDrawDetailBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The red packet detail arrives as a RedDrawDetailBean.
        Observable observable = service
                .getRedDetail(requestBody)
                .map(new HttpResultFunc<RedDrawDetailBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 抽奖记录
     *
     * @param subscriber
     */
    public void getMyDaw(String param, Observer<MyDrawBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The draw history arrives as a MyDrawBean.
        Observable observable = service
                .getMyDaw(requestBody)
                .map(new HttpResultFunc<MyDrawBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 我的好友
     *
     * @param subscriber
     */
    public void getMyFriend(String param, Observer<FriendBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The friend list arrives as a FriendBean.
        Observable observable = service
                .getMyFriend(requestBody)
                .map(new HttpResultFunc<FriendBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 邀请唤醒
     *
     * @param subscriber
     */
    public void getInviteWakeup(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The invitation wake-up call replies with a BaseBean.
        Observable observable = service
                .getInviteWakeup(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 绑定手机
     *
     * @param subscriber
     */
    public void getBingPhone(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Binding a phone replies with a BaseBean.
        Observable observable = service
                .getBingPhone(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取验证码
     *
     * @param subscriber
     */
    public void getCode(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Requesting a verification code replies with a BaseBean.
        Observable observable = service
                .getCode(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 绑定支付宝
     *
     * @param subscriber
     */
    public void getBindAli(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Binding Alipay replies with a BaseBean.
        Observable observable = service
                .getBindAli(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 更多任务列表
     *
     * @param subscriber
     */
    public void getMoreTask(String param, Observer<MoreTaskBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The more-task list arrives as a MoreTaskBean.
        Observable observable = service
                .getMoreTask(requestBody)
                .map(new HttpResultFunc<MoreTaskBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 更多任务详情
     *
     * @param subscriber
     */
    public void getMoreTaskDetail(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The more-task detail reply only yields a BaseBean.
        Observable observable = service
                .getMoreTaskDetail(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 信息上报
     *
     * @param subscriber
     */
    public void getUpLoadText(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The information upload replies with a BaseBean.
        Observable observable = service
                .getUpLoadText(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 领取红包
     *
     * @param subscriber
     */
    public void getRedPacket(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Claiming a red packet returns a GoldBean.
        Observable observable = service
                .getRedPacket(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 权限接口
     *
     * @param subscriber
     */
    public void getPermission(String param, Observer<PermissionBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The permission data arrives as a PermissionBean.
        Observable observable = service
                .getPermission(requestBody)
                .map(new HttpResultFunc<PermissionBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 雕金币
     *
     * @param subscriber
     */
    public void getCarveGold(String param, Observer<CarveBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The carve-gold state arrives as a CarveBean.
        Observable observable = service
                .getCarveGold(requestBody)
                .map(new HttpResultFunc<CarveBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 雕金币领取
     *
     * @param subscriber
     */
    public void getAddCarve(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // Collecting carved gold returns a GoldBean.
        Observable observable = service
                .getAddCarve(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * Follows the same encrypt, call, unwrap and subscribe steps as the other request methods, and
     * delivers a BaseBean from getAddCode.
     */
    public void getAddCode(String param, Observer<BaseBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        Observable observable = service
                .getAddCode(requestBody)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 额外更多任务
     *
     * @param subscriber
     */
    public void getMoreTaskDetails(String param, Observer<ServiceBean.MoreTaskListBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The Observer type is the nested ServiceBean.MoreTaskListBean, so the attr must match
        // that nested shape.
        Observable observable = service
                .getMoreTaskDetails(requestBody)
                .map(new HttpResultFunc<ServiceBean.MoreTaskListBean>());
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取奖励
     *
     * @param subscriber
     */
    public void getReceiveMoreTask(String param, Observer<GoldBean> subscriber) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(param));
        // The more-task reward is a GoldBean.
        Observable observable = service
                .getReceiveMoreTask(requestBody)
                .map(new HttpResultFunc<GoldBean>());
        setSubscribe(observable, subscriber);
    }


    /**
     * Every request method ends here. It is static and generic, so callers outside this class can
     * reuse it for any Observable and Observer with a matching type.
     */
    public static <T> void setSubscribe(Observable<T> observable,
                                        Observer<T> subscriber) {
        // Upstream work runs on Schedulers.io(), the subscribeOn nearest the source, and observeOn
        // moves onNext, onError and onCompleted to the Android main thread so the Observer can
        // update views.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取缓存目录
     */
    public static File getcacheDirectory() {
        // Uses a fixed folder name under the app's external cache directory, and is called once
        // during class load to set cacheDirectory.
        File file = new File(MyApplication.getInstance().getApplicationContext().getExternalCacheDir(), "MyCishuoCache");
        // mkdirs runs only when the folder is absent; on an existing folder it only logs.
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            // The mkdirs result is only logged. A false value does not stop the method, which
            // still returns the File.
            Log.e("file", "文件不存在  创建文件    " + mkdirs);
        } else {
            Log.e("file", "文件存在");
        }
        // Returns the same path whether it existed, was created, or could not be created.
        return file;
    }

    /**
     * Turns each BaseHttpResult into its attr payload inside map. It is a non-static inner class,
     * so every instance created by a request method holds a reference to the HttpData singleton.
     */
    private class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {
        @Override
        public T call(BaseHttpResult<T> httpResult) {
            LogUtil.d("httpData","测试解雇"+httpResult);
            // Any code but 200 throws ApiException built from the whole result; RxJava catches it
            // inside map and routes it to onError, so onNext is skipped. For example, code 200
            // passes on and code 500 goes to onError.
            if (httpResult.getCode() != 200) {
                throw new ApiException(httpResult);
            }
            // getMessage() must be non-null here, or contains throws and the Observer gets onError
            // instead. A 200 reply whose message holds the word for gold coins shows that message
            // as a tip; any other message shows nothing.
            if (httpResult.getMessage().contains("金币")) {
                ToastUtil.showTip(null, httpResult.getMessage());
            }
            // Returns attr unchecked, so a null attr on a 200 reply reaches onNext as null.
            return httpResult.getAttr();
        }
    }


    /**
     * Maps an RxCache Reply to the payload returned by its getData(), dropping the rest of the
     * Reply.
     */
    private class HttpResultFuncCcche<T> implements Func1<Reply<T>, T> {
        @Override
        public T call(Reply<T> tReply) {
            return tReply.getData();
        }
    }

}
