/*
 * Declares a text-to-speech engine's lifecycle of init, playback and destroy, with finished
 * playback reported through an ICallBack.
 */
package com.tordeza.recharge.utils.map;

public interface TTS {

	/**
	 * 初始化
	 */
	public void init();

	/**
	 * 停止说话
	 */
	public void stopSpeak();

	/**
	 * 说话内容
	 */
	public void playText(String text);

	/**
	 * 声音是否在播放
	 */
	public boolean isPlaying();

	/**
	 * 播完回调
	 */
	public void setCallback(ICallBack iCallback);

	/**
	 * 注销
	 */
	public void destroy();

}
