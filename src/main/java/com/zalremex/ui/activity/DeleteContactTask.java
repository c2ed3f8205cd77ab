/*
 * Deletes an SOS contact from local storage off the UI thread, then removes its row from the
 * activity's list and closes the delete dialog.
 */
package com.zalremex.ui.activity;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;

class DeleteContactTask extends BackgroundTask
{
	
	final DeleteContactClickListener owner;
	
	DeleteContactTask(DeleteContactClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public Object doInBackground()
	{
		// With no current user nothing is deleted, but onPostExecute still removes the row at the
		// stored position.
		if (TApplication.getCurrentUser() != null)
		{
			LocalDataDao.deleteSosContact(TApplication.getCurrentUser().getUid(),
					owner.contactPhone);
		}
		return null;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		owner.activity.numberList.remove(owner.position);
		owner.activity.numberAdapter.notifyDataSetChanged();
		owner.activity.deleteDialog.dismiss();
	}

}
