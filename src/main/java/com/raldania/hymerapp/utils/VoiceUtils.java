/*
 * Speaks a piece of text aloud through the iFlytek speech synthesizer. setVoice builds a
 * synthesizer with this class's init listener, applies the cloud-engine parameters through
 * setParam, then starts speaking with mTtsListener. That listener records the buffering and
 * playback percentages into two fields and logs every engine event. The Context given to the
 * constructor is kept only for creating the synthesizer.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class VoiceUtils {

  private Context context;

  public VoiceUtils(Context context){
    this.context=context;
  }

  // 语音合成对象
  private SpeechSynthesizer mTts ;

  // 合成引擎类型
  private String mEngineType;

  // 合成回调监听。
  private SynthesizerListener mTtsListener = new SynthesizerListener() {
    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos,
                                 String info) {
      // Only the percent is kept; the begin and end positions of the buffered text are dropped.
      mPercentForBuffering = percent;
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
      mPercentForPlaying = percent;
    }

    @Override
    public void onCompleted(SpeechError error) {

    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
      Log.e("123", "TTS Demo onEvent >>>" + eventType);
      // 以下代码用于获取与云端的会话id
      // 20001 为会话id事件
      if (20001 == eventType) {
        // For the session event the engine's Bundle carries the id under the key "session_id".
        String sid = obj.getString("session_id");
        Log.d("123", "session id =" + sid);
      }
    }
  };

  // 缓冲进度
  private int mPercentForBuffering = 0;
  //播放进度
  private int mPercentForPlaying = 0;


  private InitListener mTtsInitListener = new InitListener() {
    @Override
    public void onInit(int code) {
      // The init result code is only logged, so setVoice goes on to startSpeaking whatever code
      // comes back.
      Log.i("123", "InitListener init() code = " + code);
    }
  };/**
 * 参数设置
 */
private void setParam(){
  //清空参数
  mTts.setParameter("params", null);
  //根据合成引擎设置相应参数
  if(mEngineType.equals("cloud")) {
    // Voice, speed, pitch and volume are set only in the cloud branch, and the engine takes them
    // as strings.
    mTts.setParameter("engine_type", "cloud");
    //设置在线合成发音人
    mTts.setParameter("voice_name","xiaoyan");
    //设置合成语速
    mTts.setParameter("speed","20");
    //设置合成音调
    mTts.setParameter("pitch","40");
    //设置合成音量
    mTts.setParameter("volume","100");
  }else {
    mTts.setParameter("engine_type", "local");
    //设置本地合成发音人为空
    mTts.setParameter("voice_name","");
  }
  //设置播放器音频流类型
  mTts.setParameter("stream_type","3");
  //设置播放合成音频时请求音频焦点
  mTts.setParameter("request_audio_focus", "true");
  // 设置音频保存路径，保存音频格式为pcm，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
  mTts.setParameter("audio_format","pcm");
  // The PCM output path is built under the external storage root, giving <root>/msc/tts.pcm.
  mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.pcm");
}
public void setVoice(String text) {
  // 初始化合成对象
  mEngineType = "cloud";
  // mTts is reassigned on every call to whatever createSynthesizer returns for this context.
  mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
  //设置参数
  mTts.setParameter("engine_type", mEngineType);
  // setParam begins by resetting the parameters, which is why it sets engine_type again from
  // mEngineType. It must run after mEngineType is assigned, because it calls equals on it.
  setParam();
  mTts.startSpeaking(text, mTtsListener);
}
}
