package com.quamevo.android.jni;

/**
 * Java side of the game's native library: methods that the native engine implements.
 */
public class Java_Call_cPlusPlus {

	// 更新安装包的版本号
	public static native String getApkVersion();
}
