package com.quamevo.android.hjsg;

import android.app.Activity;
import android.os.Bundle;

/**
 * The GM chat page. It loads the native library named by the "__LibName" extra, whose engine draws
 * the chat.
 */
public class GmChat extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary(getIntent().getStringExtra("__LibName"));
	}
}
