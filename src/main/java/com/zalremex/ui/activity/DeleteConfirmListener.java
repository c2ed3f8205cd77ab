/*
 * Buttons of the delete prompt: cancel only closes it, while confirm deletes the message from
 * local storage by id, closes the dialog, then drops the record from the activity's in-memory list
 * and redraws.
 */
package com.zalremex.ui.activity;

import com.zalremex.dao.LocalDataDao;
import com.zalremex.ui.view.PromptDialog;

class DeleteConfirmListener implements PromptDialog.PromptDialogListener {
	
	final PromptDialog dialog;
	final DeleteMsgRunnable parent;
	
	DeleteConfirmListener(DeleteMsgRunnable run, PromptDialog dia){
		parent = run;
		dialog = dia;
	}
	
	@Override
	public void onCancelClick() {
		dialog.dismiss();
	}

	@Override
	public void onConfirmClick() {
		LocalDataDao.deleteMsgPrompt(parent.message.getId());
		dialog.dismiss();
		parent.activity.messages.remove(parent.message);
		parent.activity.adapter.notifyDataSetChanged();
	}
}
