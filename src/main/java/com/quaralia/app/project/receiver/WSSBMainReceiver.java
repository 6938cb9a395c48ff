/*
 * Switches the main screen's bottom tab when a "mainchangetab" broadcast arrives, taking the index
 * from the "index" extra. The context is cast to WSSBMainActivity, so it must be that activity.
 */
package com.quaralia.app.project.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaralia.app.project.view.WSSBMainActivity;

public class WSSBMainReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("mainchangetab")) {
			// 切换Tab页
			try {
				// A missing or empty extra uses defaultIndex. Text such as "abc" makes
				// Integer.valueOf throw, and the catch also falls back to defaultIndex.
				String indexStr = intent.getStringExtra("index");
				if(indexStr==null || indexStr.isEmpty()){
					indexStr = ((WSSBMainActivity)context).defaultIndex+"";
				}
				((WSSBMainActivity)context).changeBottom(Integer.valueOf(indexStr));
			} catch (Exception e) {
				((WSSBMainActivity)context).changeBottom(((WSSBMainActivity)context).defaultIndex);
			}
		} 
	}
}
