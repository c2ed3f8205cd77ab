/*
 * Routes taps on the car-manager grid by position. Position 0 opens the traffic query through
 * LoginUtil, position 1 opens map navigation, position 2 starts an SOS contact lookup on the
 * thread pool, and position 3 opens the message page. Any other position shows a coming-soon
 * dialog.
 */
package com.zalremex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.ui.activity.GaodeMapNaviActivity;
import com.zalremex.ui.activity.MsgPromptActivity;
import com.zalremex.ui.activity.TrafficQueryActivity;
import com.zalremex.ui.dialog.DismissDialogFragment;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;

class CarManagerItemClickListener implements AdapterView.OnItemClickListener {
    final CarManagerFragment fragment;

    CarManagerItemClickListener(CarManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                LoginUtil.navigateAfterLogin(fragment.getActivity(), TrafficQueryActivity.class);
                break;
            case 1:
                IntentUtil.startActivity(fragment.getActivity(), GaodeMapNaviActivity.class);
                break;
            case 2:
                // The contacts load off the calling thread; SosContactsTask reaches the fragment
                // again through this listener's fragment field.
                ThreadPoolRunner.execute(new SosContactsTask(this));
                break;
            case 3:
                IntentUtil.startActivity(fragment.getActivity(), MsgPromptActivity.class);
                // Opening the messages clears the has_new_sms preference, then posts a
                // MessageEvent with code 9 on the app's EventBus so subscribers learn of the
                // change.
                PrefsUtil.putBoolean(TApplication.context.getString(R.string.has_new_sms), false);
                MessageEvent messageEvent = new MessageEvent(9);
                EventBus.getInstance().post(messageEvent);
                break;
            default:
                new DismissDialogFragment().show(fragment.getActivity().getFragmentManager(), "ComingSoonDialog");
                break;
        }
    }
}
