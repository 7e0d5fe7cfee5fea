// Stand-in for the QQ open SDK (com.tencent.tauth): the error passed to IUiListener.onError.
package com.tencent.tauth;

/**
 * Only errorCode; the SDK's errorMessage and errorDetail are absent.
 */
public class UiError {
    public int errorCode;
}
