package mivador.teward.constant;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Turns a request's parameters into the JSON text that RUtil encrypts.
 */
public class ParamUtil {

    public static String getParam(Map<String, ?> map) {
        // A null map gives the text null. Values are written by fastjson's own rules.
        return JSON.toJSONString(map);
    }
}
