package com.quamevo.android.hjsg;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quamevo.android.bean.GameInfo;
import com.quamevo.android.jni.ZCJniHelper;

/**
 * The game's launcher activity. It reads its settings from the manifest's meta-data, loads the game's
 * native library and hands itself to ZCJniHelper, which the native engine calls.
 */
public class HJSG extends Activity {

	// 游戏的so库名称
	public String libFileName;

	// 服务器值
	public int isForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
			libFileName = metaData.getString("libFileName");
			isForm = metaData.getInt("isForm");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		System.loadLibrary(libFileName);
		GameInfo.getInstance().setContext(this);
		ZCJniHelper.setContext(this);
	}
}
