/*
 * An empty activity; all of its WeChat callback handling is inherited from WXCallbackActivity.
 */
package com.tordeza.recharge.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
