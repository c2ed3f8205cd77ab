/*
 * Runs through ThreadPoolRunner. The DAO query happens in doInBackground, while the filtering and
 * navigation happen in onPostExecute. The fragment is reached through the click listener that
 * created this task.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.async.BackgroundTask;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.Settings;
import com.zalremex.ui.activity.SOSActivity;
import com.zalremex.util.IntentUtil;

import java.util.ArrayList;

/**
 * Loads the user's SOS contacts sorted by sos_type ascending. It offers those whose sosEnter is
 * "1" in a dialog, or else opens SOSActivity.
 */
final class SosContactsTask extends BackgroundTask {
    final CarManagerItemClickListener task;

    SosContactsTask(CarManagerItemClickListener task) {
        this.task = task;
    }

    @Override
    public Object doInBackground() {
        // With no logged-in user this returns null, and onPostExecute then does nothing.
        if (TApplication.getCurrentUser() != null) {
            return LocalDataDao.loadSosContacts(TApplication.getCurrentUser().getUid(), "sos_type asc");
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        if (result != null) {
            // Unchecked cast; the result of loadSosContacts is treated as an ArrayList of
            // Settings.
            ArrayList<Settings> contacts = (ArrayList<Settings>) result;

            ArrayList<Settings> availableContacts = new ArrayList<Settings>();
            for (Settings contact : contacts) {
                // A null sosEnter counts as unavailable.
                if (contact.getSosEnter() != null && contact.getSosEnter().equals("1")) {
                    availableContacts.add(contact);
                }
            }

            // The dialog gets only the filtered contacts, still in sos_type order; three contacts
            // with sosEnter "1", "0" and "1" produce two entries.
            if (availableContacts.size() > 0) {
                task.fragment.showSosDialog(availableContacts);
            } else {
                IntentUtil.startActivity(task.fragment.getActivity(), SOSActivity.class);
            }
        }
    }
}
