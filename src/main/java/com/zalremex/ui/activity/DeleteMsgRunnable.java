/*
 * Long-press action for one message row: it vibrates and shows a delete confirmation prompt,
 * handing the prompt a listener that carries this runnable's activity and message.
 */
package com.zalremex.ui.activity;

import com.zalremex.model.VehicleRecord;
import com.zalremex.ui.view.PromptDialog;
import com.zalremex.util.Logger;

class DeleteMsgRunnable implements Runnable {
	
	final MsgPromptDetailsActivity activity;
	VehicleRecord message;
	
	public DeleteMsgRunnable(MsgPromptDetailsActivity act, VehicleRecord rec) {
		activity = act;
		message = rec;
	}

	@Override
	public void run() {
		Logger.logDefault("长按");
		activity.vibrate();
		PromptDialog promptDialog = new PromptDialog(activity);
		promptDialog.setPromptTxt("确定删除?");
		promptDialog.setConfirmTxt("删除");
		promptDialog.setCancelTxt("取消");
		promptDialog.show();
		// The listener is attached after show(); the confirm path later reads the message and
		// activity back from this runnable.
		promptDialog.setListener(new DeleteConfirmListener(this, promptDialog));
	}
}
