/*
 * Calls ZCJniHelper's static methods as the native engine would. Each test runs on a fresh HJSG
 * started from the package's launcher intent, so the manifest meta-data and native library are the
 * app's own. Effects are read back through Robolectric shadows: started intents, alarms,
 * notifications, toasts, telephony and connectivity state. The helpers at and fire turn alarms
 * into comparable trigger seconds and posted notification texts.
 */
package com.quamevo.android.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.quamevo.android.bean.GameInfo;
import com.quamevo.android.hjsg.GmChat;
import com.quamevo.android.hjsg.HJSG;
import com.quamevo.android.hjsg.R;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The native engine's calls into ZCJniHelper, after HJSG started from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class ZCJniHelperTest {

	private static final String PACKAGE = "com.quamevo.android.hjsg";

	private HJSG activity;

	@Before
	public void start() {
		// Makes getExternalStoragePublicDirectory resolve under the same external storage root
		// that the path assertions below build on.
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		activity = Robolectric.buildActivity(HJSG.class, launch).setup().get();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startReadsSettingsAndLoadsTheNativeLibrary() {
		assertEquals("hjsg", activity.libFileName);
		assertEquals(1, activity.isForm);
		// getApkVersion is native, so getting "1.0.1" back proves that HJSG.onCreate loaded the
		// library named by libFileName.
		assertEquals("1.0.1", Java_Call_cPlusPlus.getApkVersion());
		assertEquals("HJSG", GameInfo.getInstance().getGameName());
	}

	@Test
	public void storageAndInstallPaths() {
		File external = Environment.getExternalStorageDirectory();
		ShadowStatFs.registerStats(external, 1000, 500, 767); // 767 blocks of 4096 bytes: 2.99 MB
		// 767 × 4096 = 3,141,632 bytes, which is 2.996 divided by 1024 × 1024 but 3.14 divided by
		// 1,000,000. Expecting 2 fits whole binary megabytes, rounded down.
		assertEquals(2, ZCJniHelper.getFreeSpaceOnSd());
		assertEquals(activity.getPackageCodePath(), ZCJniHelper.getPackagePath());
		assertEquals(activity.getExternalFilesDir(null).getAbsolutePath(), ZCJniHelper.getGameExternalStorageDirectory());
		assertNull(ZCJniHelper.getGoogleExternalStorageDirectory());
		// These two paths are the external storage root plus a fixed folder and the package name.
		assertEquals(external + "/Android/data/" + PACKAGE, ZCJniHelper.getExternalAssertPath());
		assertEquals(external + "/Download/" + PACKAGE, ZCJniHelper.getObbDownloadPath());
		assertEquals(activity.getFilesDir().getAbsolutePath(), ZCJniHelper.getStoragePath());
		assertEquals(activity.getApplicationInfo().nativeLibraryDir, ZCJniHelper.getLibPath());
		assertEquals(PACKAGE, ZCJniHelper._getPackageName());
	}

	@Test
	public void networkState() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The active network's ConnectivityManager type constant comes back unchanged, and -1
		// means there is no active network.
		assertEquals(ConnectivityManager.TYPE_WIFI, ZCJniHelper.getConnectedType());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(-1, ZCJniHelper.getConnectedType());

		String mac = ZCJniHelper.getMacAddr();
		// The MAC comes from the host's real interfaces. Without a wlan0 the fixed
		// 02:00:00:00:00:00 is expected; with one, an upper-case colon-separated hex string, or an
		// empty string, which the regex's empty leading alternative allows.
		if (NetworkInterface.getByName("wlan0") == null) {
			assertEquals("02:00:00:00:00:00", mac);
		} else {
			assertTrue(mac, mac.matches("|([0-9A-F]{2}:)*[0-9A-F]{2}"));
		}
	}

	@Test
	public void gameAndBuildInfo() {
		assertEquals("official", ZCJniHelper.getGameChannel());
		assertEquals("1", ZCJniHelper.getGameVersionCode());
		assertEquals("1.0", ZCJniHelper.getGameVersionName());
		assertEquals("HJSG", ZCJniHelper.getGameName());
		// Matches the isForm value of 1 that HJSG read from meta-data.
		assertEquals(1, ZCJniHelper.getServer());
	}

	@Test
	public void phoneIdentityAndRefusal() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("861234567890123");
		shadowOf(tm).setSubscriberId("460001234567890");
		shadowOf(tm).setSimSerialNumber("89860012345678901234");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
		assertEquals("861234567890123", ZCJniHelper.getIMEI());
		assertEquals("460001234567890", ZCJniHelper.getIMSI());
		assertEquals("89860012345678901234", ZCJniHelper.getICCID());
		assertEquals("a1b2c3d4e5f60708", ZCJniHelper.getAnId());

		// With READ_PHONE_STATE refused, the shadow throws SecurityException from these getters,
		// and the three methods must answer null instead. The Android id needs no such permission
		// and is not rechecked.
		shadowOf(tm).setReadPhoneStatePermission(false);
		assertNull(ZCJniHelper.getIMEI());
		assertNull(ZCJniHelper.getIMSI());
		assertNull(ZCJniHelper.getICCID());
	}

	@Test
	public void playerSession() {
		ZCJniHelper.setUserUid("10086");
		ZCJniHelper.setUserToken("t0k3n");
		// The setters write through to the GameInfo singleton.
		assertEquals("10086", GameInfo.getInstance().getUid());
		assertEquals("t0k3n", GameInfo.getInstance().getToken());
	}

	@Test
	public void adId() {
		ZCJniHelper.setAdId("ad-42");
		assertEquals("ad-42", ZCJniHelper.getAdId());
	}

	@Test
	public void toastShowsLongOnTheUiThread() throws Exception {
		ZCJniHelper.ShowToast("欢迎回来");
		// Polls up to 100 × 20 ms = 2 s, idling the main looper each round, and stops as soon as a
		// toast exists.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void links() {
		ZCJniHelper.openUrl("https://example.com/news");
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("https://example.com/news"), open.getData());
		ZCJniHelper.gotoGooglePlay();
		assertEquals(Uri.parse("market://details?id=" + PACKAGE), nextStarted().getData());
	}

	@Test
	public void smsPayAndNoSmsApp() {
		// The payment is handed to the messaging app, not sent: ACTION_SENDTO with the number in
		// an smsto: URI and the order text as sms_body.
		ZCJniHelper.shengfengPay("10658", "order-7");
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(Uri.parse("smsto:10658"), sms.getData());
		assertEquals("order-7", sms.getStringExtra("sms_body"));

		// checkActivities(true) makes startActivity throw when nothing resolves the intent, like a
		// phone without an SMS app. sendSMS must then start nothing and show an error toast
		// instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		ZCJniHelper.sendSMS("10658", "order-8");
		assertNull(nextStarted());
		assertEquals("无法打开您的短信页面!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void restartAndFlagFileOnlyOnce() {
		ZCJniHelper.RestartApp();
		Intent restart = nextStarted();
		assertEquals(HJSG.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// The first call creates one.two in the files directory and restarts the game; once the
		// file exists, a second call starts nothing.
		ZCJniHelper.addFlagFile();
		assertTrue(new File(activity.getFilesDir(), "one.two").exists());
		assertEquals(HJSG.class.getName(), nextStarted().getComponent().getClassName());
		ZCJniHelper.addFlagFile();
		assertNull(nextStarted());
	}

	@Test
	public void installDownloadedUpdate() throws Exception {
		File apk = new File(ZCJniHelper.getObbDownloadPath(), "HJSG-CN-1.0.1.apk");
		apk.getParentFile().mkdirs();
		// Two bytes are enough, since only the intent built for the file is checked.
		Files.write(apk.toPath(), new byte[] {'P', 'K'});
		ZCJniHelper.InstallApp();
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The apk is shared as a FileProvider content: URI under the download root, readable by
		// the installer through FLAG_GRANT_READ_URI_PERMISSION.
		assertEquals(Uri.parse("content://" + PACKAGE + ".fileprovider/download/HJSG-CN-1.0.1.apk"), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void applyUpdatePatch() throws Exception {
		File dir = Files.createTempDirectory("patch").toFile();
		File origin = new File(dir, "origin"), target = new File(dir, "target"), patch = new File(dir, "patch");
		Files.write(origin.toPath(), "version 1 of the game data, and more data".getBytes());
		Files.write(target.toPath(), "version 2 of the game data, with more data".getBytes());
		// Requires a bsdiff executable on the PATH of the machine running the tests.
		assertEquals(0, new ProcessBuilder("bsdiff", origin.getPath(), target.getPath(), patch.getPath()).start().waitFor());

		File made = new File(dir, "made");
		// The arguments are patch, old file and output file; 0 means success, and the output must
		// equal target byte for byte.
		assertEquals(0, ZCJniHelper.nativeApplayPatch(patch.getPath(), origin.getPath(), made.getPath()));
		assertArrayEquals(Files.readAllBytes(target.toPath()), Files.readAllBytes(made.toPath()));
		// A file that is not a patch must give a non-zero result.
		assertNotEquals(0, ZCJniHelper.nativeApplayPatch(origin.getPath(), origin.getPath(), made.getPath()));
	}

	@Test
	public void dailyReminderAndCancel() {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ZCJniHelper.showNotification("player");
		ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		// The alarm fires tomorrow at 00:00 and repeats daily. Both sides are cut to seconds
		// because at() keeps the current milliseconds.
		assertEquals(at(1, 0), alarm.getTriggerAtMs() / 1000);
		assertEquals(24 * 60 * 60 * 1000, alarm.getIntervalMs());
		// The daily alarm has no index extra, so the receiver's -1 + 1 posts it under id 0.
		assertEquals(activity.getString(R.string.notice_daily), fire(alarm, 0));

		ZCJniHelper.showNotification("player");
		// cancel clears the alarm even after "player" was scheduled twice.
		ZCJniHelper.showNotification("cancel");
		assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
	}

	@Test
	public void newPlayerGiftReminders() {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ZCJniHelper.showNewGiftNotification();
		List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
		assertEquals(4, alarms.size());
		// Alarms fire on days 1, 6, 14 and 29 at 10:00, in scheduling order. Each alarm's index
		// picks the text and, plus one, the notification id, so index 2 gives texts[2] under id 3.
		int[] days = {1, 6, 14, 29};
		String[] texts = activity.getResources().getStringArray(R.array.notice_new_gift);
		for (int i = 0; i < 4; i++) {
			ScheduledAlarm alarm = alarms.get(i);
			assertEquals(at(days[i], 10), alarm.getTriggerAtMs() / 1000);
			assertEquals(i, shadowOf(alarm.operation).getSavedIntent().getIntExtra("index", -1));
			assertEquals(texts[i], fire(alarm, i + 1));
		}
	}

	/** Today plus days, at hour:00:00, in seconds. */
	private static long at(int days, int hour) {
		Calendar c = Calendar.getInstance();
		// add rolls over month ends: 31 January plus 1 day is 1 February.
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	/** Fires the alarm and returns the text of the notification that it posted under id. */
	private String fire(ScheduledAlarm alarm, int id) {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		shadowOf(am).fireAlarm(alarm);
		// Idling the main looper lets the broadcast sent by the alarm reach
		// NotificationBroadcastReceiver before the notification is read.
		ShadowLooper.idleMainLooper();
		Notification posted = shadowOf(nm).getNotification(id);
		// The receiver titles every reminder with the app label.
		assertEquals("HJSG", posted.extras.getString(Notification.EXTRA_TITLE));
		return posted.extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void gmChatLoadsTheLibrary() {
		ZCJniHelper.startGmChat();
		Intent chat = nextStarted();
		assertEquals(GmChat.class.getName(), chat.getComponent().getClassName());
		assertEquals("hjsg", chat.getStringExtra("__LibName"));
		// The extra repeats the library name HJSG read from meta-data. Building GmChat loads it
		// through System.loadLibrary, and the test fails if that throws.
		Robolectric.buildActivity(GmChat.class, chat).setup();
	}
}
