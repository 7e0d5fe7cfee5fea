/*
 * Retrofit interface for the app server. Every method POSTs a caller-built RequestBody to a path
 * under api/ and returns an RxJava 1 Observable of BaseHttpResult wrapping that endpoint's bean.
 * Retrofit generates the implementation. With its RxJava adapter, no request is sent until the
 * Observable is subscribed, and each further subscription sends it again. The bean types tie
 * endpoints to view callbacks, for example getSports to SportsView.newDatas and getTask to
 * TaskView.newDatas.
 */
package mivador.teward.netdata.api;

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

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app server's API: every call posts the RSA-encrypted parameters (see HttpData) to the path of its name.
 */
public interface APIService {

    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path, and
     * Retrofit rejects a base URL that does not end in a slash.
     */
    @POST("api/getSplash")
    Observable<BaseHttpResult<ActivateBean>> getSplash(@Body RequestBody body);

    @POST("api/getHome")
    Observable<BaseHttpResult<HomeBean>> getHome(@Body RequestBody body);

    @POST("api/getMeIndex")
    Observable<BaseHttpResult<MeBean>> getMeIndex(@Body RequestBody body);

    /**
     * WithdrawBean is imported from the adapter package rather than bean, so moving it means
     * updating this import.
     */
    @POST("api/getWithdraw")
    Observable<BaseHttpResult<WithdrawBean>> getWithdraw(@Body RequestBody body);

    /**
     * getUserWithDraw answers with a GoldBean, like the many other reward-style endpoints below.
     */
    @POST("api/getUserWithDraw")
    Observable<BaseHttpResult<GoldBean>> getUserWithDraw(@Body RequestBody body);

    @POST("api/getWithDrawRecord")
    Observable<BaseHttpResult<WithDrawRecordBean>> getWithDrawRecord(@Body RequestBody body);

    /**
     * getFeedBack returns a bare BaseBean, so callers get only its fields, while getFeedBackMsg
     * returns the FeedBackMsgBean payload.
     */
    @POST("api/getFeedBack")
    Observable<BaseHttpResult<BaseBean>> getFeedBack(@Body RequestBody body);

    @POST("api/getFeedBackMsg")
    Observable<BaseHttpResult<FeedBackMsgBean>> getFeedBackMsg(@Body RequestBody body);

    /**
     * getTask's ServiceBean is the type TaskView.newDatas takes, and getClock and getTaskGather
     * return GoldBean, the type of TaskView.onSuccess and onSuccess2.
     */
    @POST("api/getTask")
    Observable<BaseHttpResult<ServiceBean>> getTask(@Body RequestBody body);

    @POST("api/getClock")
    Observable<BaseHttpResult<GoldBean>> getClock(@Body RequestBody body);

    @POST("api/getTaskGather")
    Observable<BaseHttpResult<GoldBean>> getTaskGather(@Body RequestBody body);

    /**
     * Both doubling endpoints answer with GoldBean.
     */
    @POST("api/getGoldDouble")
    Observable<BaseHttpResult<GoldBean>> getGoldDouble(@Body RequestBody body);

    @POST("api/getSigninDouble")
    Observable<BaseHttpResult<GoldBean>> getSigninDouble(@Body RequestBody body);

    @POST("api/getAdvertising")
    Observable<BaseHttpResult<AdvertisingBean>> getAdvertising(@Body RequestBody body);

    /**
     * getUpdateTask returns BaseBean, and getClearGold returns GoldBean.
     */
    @POST("api/getUpdateTask")
    Observable<BaseHttpResult<BaseBean>> getUpdateTask(@Body RequestBody body);

    @POST("api/getClearGold")
    Observable<BaseHttpResult<GoldBean>> getClearGold(@Body RequestBody body);

    /**
     * getFarmList feeds FarmView.newDatas. getFarmSow, getFarmMature and getFarmProp return
     * GoldBean, while getFarmGather and getFarmSeed return BaseBean, matching FarmView's two
     * GoldBean and two BaseBean callbacks in type.
     */
    @POST("api/getFarmList")
    Observable<BaseHttpResult<FarmBean>> getFarmList(@Body RequestBody body);

    @POST("api/getFarmSow")
    Observable<BaseHttpResult<GoldBean>> getFarmSow(@Body RequestBody body);

    @POST("api/getFarmGather")
    Observable<BaseHttpResult<BaseBean>> getFarmGather(@Body RequestBody body);

    @POST("api/getFarmSeed")
    Observable<BaseHttpResult<BaseBean>> getFarmSeed(@Body RequestBody body);

    @POST("api/getFarmMature")
    Observable<BaseHttpResult<GoldBean>> getFarmMature(@Body RequestBody body);

    @POST("api/getFarmProp")
    Observable<BaseHttpResult<GoldBean>> getFarmProp(@Body RequestBody body);

    /**
     * getLucky supplies LuckyDrawView.newDatas its LuckyBean, getLuckyData supplies the
     * DialBeginBean for onSuccess, and getLuckyExtra returns a GoldBean like onSuccess1.
     */
    @POST("api/getLucky")
    Observable<BaseHttpResult<LuckyBean>> getLucky(@Body RequestBody body);

    @POST("api/getLuckyData")
    Observable<BaseHttpResult<DialBeginBean>> getLuckyData(@Body RequestBody body);

    @POST("api/getLuckyExtra")
    Observable<BaseHttpResult<GoldBean>> getLuckyExtra(@Body RequestBody body);

    /**
     * getRedDrawAdd and getAddDrawTimes return only BaseBean.
     */
    @POST("api/getRedDrawAdd")
    Observable<BaseHttpResult<BaseBean>> getRedDrawAdd(@Body RequestBody body);

    @POST("api/getAddDrawTimes")
    Observable<BaseHttpResult<BaseBean>> getAddDrawTimes(@Body RequestBody body);

    /**
     * getInvitationShare and getBingWx return only BaseBean.
     */
    @POST("api/getInvitationShare")
    Observable<BaseHttpResult<BaseBean>> getInvitationShare(@Body RequestBody body);

    @POST("api/getBingWx")
    Observable<BaseHttpResult<BaseBean>> getBingWx(@Body RequestBody body);

    /**
     * This group maps one-to-one by type onto AnswerView's newDatas, onSuccess, onSuccess1,
     * onSuccess2 and onSuccess3.
     */
    @POST("api/getAnswer")
    Observable<BaseHttpResult<AnswerBean>> getAnswer(@Body RequestBody body);

    @POST("api/getAnswerData")
    Observable<BaseHttpResult<QuestionsBean>> getAnswerData(@Body RequestBody body);

    @POST("api/getAnswerResult")
    Observable<BaseHttpResult<AnswerResultBean>> getAnswerResult(@Body RequestBody body);

    @POST("api/getAnswerReward")
    Observable<BaseHttpResult<GoldBean>> getAnswerReward(@Body RequestBody body);

    @POST("api/getAnswerPhysical")
    Observable<BaseHttpResult<BaseBean>> getAnswerPhysical(@Body RequestBody body);

    /**
     * getSports gives SportsView.newDatas its SportsBean. getUpdateSex and getSportsApply return
     * BaseBean like onSuccess and onSuccess1, and getSportsGather returns GoldBean like
     * onSuccess2.
     */
    @POST("api/getSports")
    Observable<BaseHttpResult<SportsBean>> getSports(@Body RequestBody body);

    @POST("api/getUpdateSex")
    Observable<BaseHttpResult<BaseBean>> getUpdateSex(@Body RequestBody body);

    @POST("api/getSportsApply")
    Observable<BaseHttpResult<BaseBean>> getSportsApply(@Body RequestBody body);

    @POST("api/getSportsGather")
    Observable<BaseHttpResult<GoldBean>> getSportsGather(@Body RequestBody body);

    /**
     * getRedDraw and getRedDetail supply RedDrawView's RedDrawBean and RedDrawDetailBean, and
     * getRedDrawJoin returns BaseBean like its onSuccess.
     */
    @POST("api/getRedDraw")
    Observable<BaseHttpResult<RedDrawBean>> getRedDraw(@Body RequestBody body);

    @POST("api/getRedDrawJoin")
    Observable<BaseHttpResult<BaseBean>> getRedDrawJoin(@Body RequestBody body);

    @POST("api/getRedDetail")
    Observable<BaseHttpResult<RedDrawDetailBean>> getRedDetail(@Body RequestBody body);

    @POST("api/getMyDaw")
    Observable<BaseHttpResult<MyDrawBean>> getMyDaw(@Body RequestBody body);

    /**
     * getMyFriend's FriendBean and getInviteWakeup's BaseBean match FriendView.newDatas and
     * onSuccess.
     */
    @POST("api/getMyFriend")
    Observable<BaseHttpResult<FriendBean>> getMyFriend(@Body RequestBody body);

    @POST("api/getInviteWakeup")
    Observable<BaseHttpResult<BaseBean>> getInviteWakeup(@Body RequestBody body);

    /**
     * getBingPhone and getCode both return BaseBean, the only type BingPhoneView's result methods
     * accept.
     */
    @POST("api/getBingPhone")
    Observable<BaseHttpResult<BaseBean>> getBingPhone(@Body RequestBody body);

    @POST("api/getCode")
    Observable<BaseHttpResult<BaseBean>> getCode(@Body RequestBody body);

    @POST("api/getBindAli")
    Observable<BaseHttpResult<BaseBean>> getBindAli(@Body RequestBody body);

    /**
     * getMoreTask feeds MoreTaskView.newDatas, and getMoreTaskDetail and getUpLoadText return
     * BaseBean like its two onSuccess methods.
     */
    @POST("api/getMoreTask")
    Observable<BaseHttpResult<MoreTaskBean>> getMoreTask(@Body RequestBody body);

    @POST("api/getMoreTaskDetail")
    Observable<BaseHttpResult<BaseBean>> getMoreTaskDetail(@Body RequestBody body);

    @POST("api/getUpLoadText")
    Observable<BaseHttpResult<BaseBean>> getUpLoadText(@Body RequestBody body);

    @POST("api/getRedPacket")
    Observable<BaseHttpResult<GoldBean>> getRedPacket(@Body RequestBody body);

    @POST("api/getPermission")
    Observable<BaseHttpResult<PermissionBean>> getPermission(@Body RequestBody body);

    /**
     * getCarveGold returns a CarveBean, and getAddCarve answers with a GoldBean.
     */
    @POST("api/getCarveGold")
    Observable<BaseHttpResult<CarveBean>> getCarveGold(@Body RequestBody body);

    @POST("api/getAddCarve")
    Observable<BaseHttpResult<GoldBean>> getAddCarve(@Body RequestBody body);

    @POST("api/getAddCode")
    Observable<BaseHttpResult<BaseBean>> getAddCode(@Body RequestBody body);

    /**
     * The payload type is the nested ServiceBean.MoreTaskListBean, so changing ServiceBean's
     * nested classes changes this response. The path differs by one letter from getMoreTaskDetail,
     * which returns BaseBean.
     */
    @POST("api/getMoreTaskDetails")
    Observable<BaseHttpResult<ServiceBean.MoreTaskListBean>> getMoreTaskDetails(@Body RequestBody body);

    @POST("api/getReceiveMoreTask")
    Observable<BaseHttpResult<GoldBean>> getReceiveMoreTask(@Body RequestBody body);
}
