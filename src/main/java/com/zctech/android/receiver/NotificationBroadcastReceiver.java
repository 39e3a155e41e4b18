package com.zctech.android.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quamevo.android.hjsg.R;

/**
 * Posts the reminder when an alarm of ZCJniHelper fires: with the "index" extra (0 to 3) the new
 * player's gift reminder of that day, without it the daily reminder for returning players.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "reminder";

	@Override
	public void onReceive(Context context, Intent intent) {
		int index = intent.getIntExtra("index", -1);
		String text = index < 0 ? context.getString(R.string.notice_daily)
				: context.getResources().getStringArray(R.array.notice_new_gift)[index];

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notice_channel), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(text)
				.setAutoCancel(true);
		nm.notify(index + 1, builder.build());
	}
}
