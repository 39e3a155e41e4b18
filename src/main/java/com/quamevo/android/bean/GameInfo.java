/*
 * Process-wide singleton that answers questions about the installed package, external storage,
 * build, channel, device id and the signed-in player. HJSG.onCreate calls setContext; before that
 * call, every context-based getter dereferences a null context and throws NullPointerException.
 * The uid and token fields are plain values that separate calls set and read, and they need no
 * context.
 */
package com.quamevo.android.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

/**
 * What the native engine asks of the running game: package, storage, build and player info.
 * HJSG hands it its context when the game starts.
 */
public class GameInfo {

	private static final GameInfo instance = new GameInfo();

	private Context context;
	private String uid;
	private String token;

	private GameInfo() {
	}

	public static GameInfo getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		// Keeps the application context rather than the activity passed in, so the singleton never
		// holds on to a finished activity.
		this.context = context.getApplicationContext();
	}

	// 安装包路径
	public String getPackagePath() {
		return context.getPackageCodePath();
	}

	// 外部存储的可用空间（字节）
	public long getFreeSpaceOnSd() {
		// Measures the volume that holds the shared external storage directory, not the app's own
		// getExternalFilesDir folder.
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
	}

	public String getGameExternalStorageDirectory() {
		return context.getExternalFilesDir(null).getAbsolutePath();
	}

	// 渠道号，来自manifest的meta-data
	public String getGameChannel() {
		try {
			// If the manifest has no meta-data at all, metaData is null and this throws
			// NullPointerException; a missing "channel" key gives null.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public String getVersionCode() {
		return String.valueOf(getPackageInfo().versionCode);
	}

	public String getVersionName() {
		return getPackageInfo().versionName;
	}

	private PackageInfo getPackageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	// 手机拒绝时返回null
	public String getIMEI() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public String getGameName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
