/*
 * Handles WeChat SDK callbacks in a short-lived activity that shows a loading dialog for as long
 * as it is alive. Each incoming intent goes to the IWXAPI, which calls back onReq or onResp on
 * this instance. A successful login response starts a chain: the code is exchanged for an access
 * token and openid, the user's WeChat profile is fetched, and a bind request goes to the app's
 * backend, which on success posts a WeChatBean event. A successful share response triggers one of
 * three backend reward calls, chosen by a flag held on MyApplication.
 */
package mivador.teward.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mivador.teward.MyApplication;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.WeChatInfo;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.WeChatBean;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.ui.service.InviteFriendsActivity;
import mivador.teward.ui.service.RedDetailActivity;
import mivador.teward.util.DialogUtil;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared against baseResp.getType(): 1 is the SDK's command type for SendAuth login
     * responses and 2 is for message-share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private IWXAPI api;
    private Dialog mDialogLoading;
    /**
     * Keeps the last login response so the nested profile callback in getAccessToken can later
     * read its state field.
     */
    SendAuth.Resp resps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示加载对话框
        mDialogLoading = DialogUtil.showLoadingDialog(WXEntryActivity.this);
        // handleIntent comes after registerApp and synchronously dispatches to onReq or onResp on
        // this activity.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.i("微信");
        api.handleIntent(getIntent(), this);


        LogUtil.i("wxonCreate: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is assigned in onCreate, so it is set by the time this runs.
        mDialogLoading.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to this activity are routed through the same SDK dispatch.
        api.handleIntent(data, this);


        LogUtil.i("wxonActivityResult: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent; the activity finishes
        // right after dispatch, whatever the response was.
        setIntent(intent);
        api.handleIntent(intent, this);


        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {


        // Requests coming from WeChat are only logged.
        LogUtil.i("baseReq:" + JSON.toJSONString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {


        LogUtil.i("baseResp:" + JSON.toJSONString(baseResp));
        // Denied, cancelled or any other error code finishes the activity. A successful login does
        // not finish here; the activity stays open until the token, profile or bind step ends it.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token

                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        // Stored for getAccessToken's profile callback, which runs after this
                        // method has returned.
                        this.resps = resp;

                        // With an empty code no request is sent, and nothing in this branch
                        // finishes the activity.
                        if (!TextUtils.isEmpty(resp.code)) {
                            getAccessToken(resp.code);
                        }
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //这里是微信分享的回调

                        LogUtil.i("微信分享成功");

                        // The flag picks the reward call: 0 invitation task, 1 extra draw times, 2
                        // red envelope; any other value sends nothing. The activity finishes right
                        // after the call starts, so the toast from its callback may appear after
                        // the activity is gone.
                        if (MyApplication.getInstance().getmIsMainPageShareQun() == 0) {
                            getInvitationShare();
                        } else if (MyApplication.getInstance().getmIsMainPageShareQun() == 1) {
                            getAddDrawTimes();
                        } else if (MyApplication.getInstance().getmIsMainPageShareQun() == 2) {
                            //分享
                            getRedDrawAdd();
                        }

                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:

                        ToastUtil.showTip("取消分享");
                        finish();
                        break;
                }
                break;
            default:
                finish();
                break;
        }
    }


    //邀请分享
    private void getInvitationShare() {

        // Reports the invitation task as done, using the stored user id and the static task id
        // from InviteFriendsActivity. Errors are dropped without a message.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskId", InviteFriendsActivity.taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });


    }

    //红包
    private void getRedDrawAdd() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Type 2 is sent here and by getAddDrawTimes, together with the static red envelope id set
        // by RedDetailActivity.
        map.put("type", 2);
        map.put("redEnvelopeId", RedDetailActivity.redEnvelopeId);

        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());

            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });

    }


    //抽奖
    private void getAddDrawTimes() {

        // Requests extra draw times for the user. The server's error message is shown as a toast
        // on failure.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 2);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });


    }


    private void getAccessToken(final String code) {

        // When getWeChatAccount() returns -1, the app's own id and secret are used; any other
        // value uses the bind id and secret from MyApplication. In both cases the login code is
        // appended and the grant type is authorization_code.
        OkHttpUtils.get(MyApplication.getInstance().getWeChatAccount() == -1 ? "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID"
                + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code +
                "&grant_type=authorization_code" : "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + MyApplication.WX_BINGD_ID
                + "&secret=" + MyApplication.APP__BINGD_SERECET + "&code=" + code + "&grant_type=authorization_code", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                String accessToken = null;
                String openId = null;
                // Unparseable JSON finishes the activity. For a missing field fastjson's getString
                // returns null, which is then concatenated as the text "null" into the profile
                // URL.
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");

                    Log.i("TAG获取个人信息", "access_token response received");
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }


                // Final copies are needed so the anonymous profile callback can capture them.
                final String finalAccessToken = accessToken;
                final String finalOpenId = openId;
                OkHttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + finalAccessToken
                        + "&openid=" + openId, new OkHttpUtils.ResultCallback<WeChatInfo>() {
                    @Override
                    public void onSuccess(WeChatInfo response) {

                        LogUtil.d("==--", "YOUR_WECHAT_APP_IDasdsad" + MyApplication.WX_BINGD_ID);
                        // Passes the profile's avatar URL and nickname, the stored login
                        // response's state as the name parameter, and the openid from the token
                        // step.
                        getBingWx(response.getHeadimgurl(), resps.state, response.getNickname(), finalOpenId);

                    }

                    @Override
                    public void onFailure(Exception e) {
                        finish();
                    }
                });

            }

            @Override
            public void onFailure(Exception e) {
                // A failed token request shows a short toast and closes the activity, so no
                // profile or bind call follows.
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    private void getBingWx(String avatar, String name, String nickName, String openId) {
        // The bind request carries the stored user id together with the WeChat profile values
        // given by the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("avatar", avatar);
        map.put("name", name);
        map.put("nickName", nickName);
        map.put("openid", openId);

        HttpData.getInstance().getBingWx(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // A failed bind shows a tip and closes the activity without posting any event.
                ToastUtil.showTip("绑定失败");
                finish();
            }

            @Override
            public void onNext(BaseBean baseBean) {


                ToastUtil.showTip("绑定成功");

                // Subscribers to the default EventBus receive WeChatBean(true) before this
                // activity finishes.
                EventBus.getDefault().post(new WeChatBean(true));
                finish();

            }
        });

    }


}
