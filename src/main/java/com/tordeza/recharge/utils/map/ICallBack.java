/*
 * Callback carrying a single int code; TTS.setCallback takes one to report that playback has
 * finished.
 */
package com.tordeza.recharge.utils.map;

public interface ICallBack {
	public void onCompleted(int code);
}
