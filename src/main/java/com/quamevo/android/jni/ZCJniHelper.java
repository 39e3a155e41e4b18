/*
 * Static helpers that act on one game activity, set through setContext, which must be called first
 * because nearly every other method dereferences it. Facts about the game build and user come from
 * the GameInfo singleton, while device facts come from Android system services. Other methods
 * start activities: the payment page, GM chat, the browser, the store, the SMS composer and the
 * package installer. startNowPay writes the extras under the keys NowPay_H5 reads. InstallApp and
 * RestartApp end by killing the current process, and the notification methods schedule alarms that
 * fire NotificationBroadcastReceiver.
 */
package com.quamevo.android.jni;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zctech.android.receiver.NotificationBroadcastReceiver;
import com.quamevo.android.bean.GameInfo;
import com.quamevo.android.hjsg.GmChat;
import com.quamevo.android.hjsg.HJSG;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ZCJniHelper {
	/**
	 * The activity that all helpers act on; it is null until setContext runs, and methods that use
	 * it throw NullPointerException before then.
	 */
	private static HJSG mActivity = null;
	/**
	 * The no-argument constructor binds this Handler to the Looper of the thread that first
	 * initialises the class, and it throws if that thread has none; ShowToast's toasts run on that
	 * thread.
	 */
	static Handler mHandler = new Handler();
	/**
	 * The advertising ID stored by setAdId and returned by getAdId; it is null until set.
	 */
	public static String mAdId;

	public static void setContext(HJSG context) {
		mActivity = context;

	}

	/**
	 * Implemented in a native library, which must be loaded before this is called; the Java side
	 * only declares it.
	 */
	public static native int nativeApplayPatch(String oldPatch,String originPath,String newPath);

	// 获得游戏安装包路径
	public static String getPackagePath() {
		return GameInfo.getInstance().getPackagePath();
	}

	// 获取SD卡剩余空间（MB）
	public static int getFreeSpaceOnSd() {
		// Bytes divided by 1024 twice gives whole megabytes, truncated: 3,221,225,472 bytes gives
		// 3072, and anything under 1 MB gives 0.
		return (int) (GameInfo.getInstance().getFreeSpaceOnSd() / 1024 / 1024);
	}

	// 返回游戏外部存储路径
	public static String getGameExternalStorageDirectory() {
		return GameInfo.getInstance().getGameExternalStorageDirectory();
	}

	// Google Play外部存储路径（始终返回null）
	public static String getGoogleExternalStorageDirectory() {
		return null;
	}

	public static String getExternalAssertPath() {
		String Package_Name = mActivity.getPackageName();
		File root = Environment.getExternalStorageDirectory();
		// The path is built as the external storage root plus /Android/data/<package>; the
		// directory is only named here, not created.
		File expPath = new File(root.toString() + "/Android/data/" + Package_Name);
		Log.e("Java：新加的资源路径：",expPath.toString());
		return expPath.toString();
	}

	public static String getObbDownloadPath() {

		String Package_Name = mActivity.getPackageName();
		File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// The public Downloads folder plus the package name; InstallApp looks for the downloaded
		// APK in this folder.
		File downloadPath = new File(root.toString() + "/" +Package_Name);

		Log.e("Java：obb文件下载路径：",downloadPath.toString());

		return downloadPath.toString();
	}

	public static String _getPackageName() {
		return mActivity.getPackageName();
	}

	public static int getConnectedType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// The result is a ConnectivityManager TYPE_ constant such as TYPE_WIFI, or -1 when there
		// is no active network or it is not available.
		if (networkInfo != null && networkInfo.isAvailable())
			return networkInfo.getType();
		else
			return -1;
	}

	public static String getLibPath() {
		String So_File_Path = mActivity.getApplicationInfo().nativeLibraryDir;
		Log.e("so库目录：", So_File_Path);
		return So_File_Path;
	}

	public static void RestartApp() {
		// The launch intent gets FLAG_ACTIVITY_NEW_TASK so it starts a fresh task; the process is
		// killed right after, so the relaunched game runs in a new process and no code after this
		// call runs.
		Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mActivity.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 安装下载的安装包
	public static void InstallApp() {
		// The file name is HJSG-CN- plus the version reported by Java_Call_cPlusPlus; for example,
		// version 1.2.3 gives HJSG-CN-1.2.3.apk in the download folder.
		File apkfile = new File(getObbDownloadPath()+"/HJSG-CN-" + Java_Call_cPlusPlus.getApkVersion() + ".apk");

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apkfile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		}
		mActivity.startActivity(intent);
		// Killing the process after handing the APK to the installer means the game is not left
		// running while it is replaced.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	//返回获取目录的地址
	public static String getStoragePath() {
		return mActivity.getFilesDir().getAbsolutePath();
	}

	// Toast提示信息
	public static void ShowToast(final String text) {
		// The background thread only posts to mHandler, so Toast.makeText still runs on the
		// handler's thread; this lets ShowToast be called from any thread.
		Runnable show = new Runnable() {
			public void run() {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
					}
				});
			}
		};

		Thread thread = new Thread(show);
		thread.start();
	}

	public static String getMacAddr() {
		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] macBytes = nif.getHardwareAddress();
				// An interface named wlan0 that has no hardware address yields an empty string,
				// not the fallback value.
				if (macBytes == null) {
					return "";
				}

				StringBuilder mac = new StringBuilder();
				for (byte b : macBytes) {
					// Each byte becomes two uppercase hex digits plus a colon, with negative bytes
					// shown unsigned: the bytes 0x0A and 0xFF give 0A:FF: before the trailing
					// colon is removed.
					mac.append(String.format("%02X:", b));
				}

				if (mac.length() > 0) {
					mac.deleteCharAt(mac.length() - 1);
				}
				return mac.toString();
			}
		} catch (Exception ex) {
		}
		// This is reached when no interface is named wlan0 or when enumeration throws, since every
		// exception above is swallowed.
		return "02:00:00:00:00:00";
	}

	public static String getGameChannel() {
		return GameInfo.getInstance().getGameChannel();
	}

	public static String getGameVersionCode() {
		return GameInfo.getInstance().getVersionCode();
	}

	public static String getGameVersionName() {
		return GameInfo.getInstance().getVersionName();
	}

	// 用户登陆
	public static void setUserUid(String uid) {
		GameInfo.getInstance().setUid(uid);
		Log.i(ZCJniHelper.class.getSimpleName(), "uid=" + GameInfo.getInstance().getUid());
	}

	public static void setUserToken(String token) {
		GameInfo.getInstance().setToken(token);
		// Only whether a token is set gets logged, masked as ***, so the token text itself does
		// not appear in the log.
		Log.i(ZCJniHelper.class.getSimpleName(), "token=" + (GameInfo.getInstance().getToken() != null ? "***" : "null"));
	}

	// 获取IMEI
	public static String getIMEI() {
		Log.i(ZCJniHelper.class.getSimpleName(), "IMEI=" + GameInfo.getInstance().getIMEI());
		return GameInfo.getInstance().getIMEI();
	}

	public static String getGameName() {
		Log.i(ZCJniHelper.class.getSimpleName(), "getGameName=" + GameInfo.getInstance().getGameName());
		return GameInfo.getInstance().getGameName();
	}

	// 跳转google play
	public static void gotoGooglePlay() {
		String url = "market://details?id=" + mActivity.getPackageName();
		Log.i(ZCJniHelper.class.getSimpleName(), "url=" + url);
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		mActivity.startActivity(it);
	}

	// 打开链接
	public static void openUrl(final String url) {
		Log.i(ZCJniHelper.class.getSimpleName(), "openUrl=" + url);
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.setData(uri);
		mActivity.startActivity(it);
	}

	// 盛丰支付
	public static void shengfengPay(final String money, final String orderId) {
		// The work is moved onto the UI thread; money is used as the smsto recipient and orderId
		// as the message body in sendSMS.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sendSMS(money, orderId);
			}
		});
	}

	// 发送短信
	public static void sendSMS(String phoneNum, String smsBody) {
		// smsto短信协议：
		String uriString = "smsto:" + phoneNum;
		Uri smsToUri = Uri.parse(uriString);
		// 配置intent
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		// The sms_body extra pre-fills the text in the messaging app that the intent opens.
		intent.putExtra("sms_body", smsBody);
		try {
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// With no app able to handle smsto, a toast is shown instead of the exception
			// escaping.
			Toast.makeText(mActivity, "无法打开您的短信页面!", Toast.LENGTH_LONG).show();
		}
	}

	// 老用户的通知
	public static void showNotification(String name) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
		c.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
		c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		// Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day: called
		// at 15:00 on the 10th, the first alarm falls on the 11th at 00:00.
		c.set(Calendar.HOUR_OF_DAY, 24);
		c.set(Calendar.MINUTE, 00);
		c.set(Calendar.SECOND, 00);

		AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Request code 0 with the same receiver Intent gives the same PendingIntent on every
			// call, which is what lets cancel in the branch below match an alarm set earlier.
			pi = PendingIntent.getBroadcast(mActivity, 0, new Intent(mActivity, NotificationBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE | 4194304);
		} else {
			pi = PendingIntent.getBroadcast(mActivity, 0, new Intent(mActivity, NotificationBroadcastReceiver.class), 4194304);
		}

		if (name.equals("cancel")) {
			am.cancel(pi);
		} else {
			// The alarm repeats every INTERVAL_DAY from that midnight; any name other than cancel
			// schedules it again, and a null name throws NullPointerException.
			am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
		}
	}

	// 新用户礼包的通知
	public static void showNewGiftNotification() {

		int daysAhead = 0;

		// Four one-shot alarms are set at 10:00 on days +1, +6, +14 and +29 from today; the loop
		// index i, from 0 to 3, is passed to the receiver as index.
		for (int i = 0; i < 4; i++) {
			if (i == 0) {
				daysAhead = 1;
			}
			if (1 == i) {
				daysAhead = 6;
			}
			if (2 == i) {
				daysAhead = 14;
			}
			if (3 == i) {
				daysAhead = 29;
			}

			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
			c.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
			// Because the Calendar is lenient, a day past the month's end rolls into later months:
			// on 20 January, +14 gives 3 February.
			c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + daysAhead);
			c.set(Calendar.HOUR_OF_DAY, 10);
			c.set(Calendar.MINUTE, 00);
			c.set(Calendar.SECOND, 00);

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			System.out.println("bike--will->" + dateFormat.format(c.getTime()));

			AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(mActivity, NotificationBroadcastReceiver.class);

			intent.putExtra("index", i);
			PendingIntent pi;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// Using daysAhead as the request code keeps the four PendingIntents distinct.
				// FLAG_UPDATE_CURRENT makes rescheduling replace an alarm instead of adding one.
				pi = PendingIntent.getBroadcast(mActivity, daysAhead, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				pi = PendingIntent.getBroadcast(mActivity, daysAhead, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
			// set schedules a single alarm that does not repeat; since Android 4.4 the system may
			// defer its delivery.
			am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
		}
	}

	// 设置广告ID
	public static void setAdId(String adId) {
		mAdId = adId;
	}

	public static String getAdId() {
		return mAdId;
	}

	// 注册adjust（空实现）
	public static void registerAdjust() {
	}

	// 获取服务器值
	public static int getServer() {
		// Returns the activity's isForm field unchanged.
		return mActivity.isForm;
	}

	// 获取AndroidID
	public static String getAnId() {
		return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	// 获取IMSI
	public static String getIMSI() {
		System.out.println("zx  获取IMSI");

		try {
			// Any exception, for example one from a missing phone permission, is caught below and
			// turns into a null result.
			String imsi = ((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			Log.e("MMD", "获取IMSI成功" + imsi);
			return imsi;
		} catch (Exception e) {
			System.out.println("zx  获取IMSI失败：" + e);
			return null;
		}
	}

	// 获取ICCID
	public static String getICCID() {
		System.out.println("zx  获取ICCID");
		try {
			// Same pattern as getIMSI: any failure gives null, and on success the raw value is
			// logged.
			String iccid = ((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
			Log.e("MMD", "获取ICCID成功" + iccid);
			return iccid;
		} catch (Exception e) {
			System.out.println("zx  获取ICCID失败：" + e);
			return null;
		}
	}

	public static void startNowPay(String URL, int PayType) {
		Intent NowPay_Intent = new Intent(mActivity, NowPay_H5.class);
		// These keys must match the ones NowPay_H5.onCreate reads; a mismatch would load a null
		// URL and use the default pay type 1.
		NowPay_Intent.putExtra("__URL", URL);
		NowPay_Intent.putExtra("__PayType", PayType);

		mActivity.startActivity(NowPay_Intent);
	}

	public static void startGmChat() {
		Intent GmChat_Intent = new Intent(mActivity, GmChat.class);
		// The activity's libFileName is passed to GmChat under the key __LibName.
		GmChat_Intent.putExtra("__LibName", mActivity.libFileName);
		mActivity.startActivity(GmChat_Intent);
	}

	public static void addFlagFile() {
		// RestartApp runs whenever one.two was absent, even if createNewFile returned false; once
		// the file exists, later calls do nothing, and an IOException skips the restart.
		File file = new File(getStoragePath()+"/one.two");
		if (!file.exists()) {
			try {
				boolean Status = file.createNewFile();
				Log.i("sss","创建标记文件状态："+(Status?"成功":"失败"));
				RestartApp();
			} catch (IOException e) {
			}
		}
	}
}
