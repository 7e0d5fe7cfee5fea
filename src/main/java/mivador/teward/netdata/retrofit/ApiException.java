/*
 * Turns a failed server result into a RuntimeException and reacts to its code while building the
 * message. Some codes post an ExceptionEvent or a LanTypeEvent on the default EventBus, some show
 * a fixed toast, and 4013 does nothing. Any other code shows the server's message as a toast. Only
 * that default path gives the exception a non-empty message.
 */
package mivador.teward.netdata.retrofit;

import mivador.teward.MyApplication;
import mivador.teward.base.BaseHttpResult;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.event.LanTypeEvent;
import mivador.teward.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ApiException extends RuntimeException {

  public ApiException(BaseHttpResult baseHttpResult) {

    // The switch runs inside the constructor, so creating the exception already posts the events
    // or shows the toasts.
    this(getApiExceptionMessage(baseHttpResult));

  }

  public ApiException(String detailMessage) {

    super(detailMessage);

  }

  private static String getApiExceptionMessage(BaseHttpResult baseHttpResult){

    //通过code判断异常。可根据实际需求进行处理

    String message = "";

    switch (baseHttpResult.getCode()){

      case 4013:
        break;
      case 4021:
      case 4023:
      case 4024:
      case 4060:
      case 4064:
      case 4065:
      case 4066:
      case 4068:
      case 4069:
      case 4071:
      case 4072:
      case 4088:
      case 4091:
      case 4094:
      case 4095:
      case 4696:
        EventBus.getDefault().post(new ExceptionEvent(baseHttpResult.getMessage(), baseHttpResult.getCode()));
        break;
      case 4037:
        ToastUtil.showTip(MyApplication.getInstance(),"当天已签到");
        break;
      case 4050:
        ToastUtil.showTip(MyApplication.getInstance(),"邀请码错误");
        break;
      case 4067:
        EventBus.getDefault().post(new LanTypeEvent(true));
        break;
      default:
        message = baseHttpResult.getMessage();
        ToastUtil.showTip(MyApplication.getInstance(),message);
        break;
    }

    return message;

  }

}
