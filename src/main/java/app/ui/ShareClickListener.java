/*
 * Carries out the ToolsFragment actions chosen by mode. Mode 0 opens the store, 1 shares a store
 * link, 2 opens a URL from a string resource, 3 shows ExtrasFragment, and any other value shows
 * ConnectionFragment. The last two replace content_frame and add a back stack entry, so back
 * returns to the tools screen.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import store.StoreLauncher;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolsFragment fragment;

    public ShareClickListener(ToolsFragment fragment,int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                StoreLauncher.launch(fragment.getActivity());
                return;
            case 1:
                // getActivity is null once the fragment is detached; the resulting
                // NullPointerException occurs inside the try and is only printed.
                Context activity = fragment.getActivity();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                    // The link is built from the running package name, so it points at that
                    // package's store page.
                    intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the intent start a
                    // new task.
                    intent.addFlags(268435456);
                    activity.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ToolsFragment context = fragment;
                Context activity2 = context.getActivity();
                String str = context.getString(2132017512);
                if (!str.startsWith("http://") && !str.startsWith("https://")) {
                    str = "http://" + str;
                }
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent2.addFlags(268435456);
                    activity2.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // Duration 1 is Toast.LENGTH_LONG; a missing browser is reported to the user
                    // instead of crashing.
                    Toast.makeText(activity2, "No application can handle this request. Please install a web browser", 1).show();
                    e2.printStackTrace();
                    return;
                }
            case 3:
                ToolsFragment toolsFragment = fragment;
                ExtrasFragment mapsTestFragment = new ExtrasFragment();
                FragmentManager requireFragmentManager = toolsFragment.requireFragmentManager();
                requireFragmentManager.getClass();
                FragmentTransaction transaction = requireFragmentManager.beginTransaction();
                // The replacement removes ToolsFragment's view from content_frame, and the back
                // stack entry restores it on back.
                transaction.replace(R.id.content_frame, mapsTestFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            default:
                ToolsFragment fragment2 = fragment;
                ConnectionFragment contactListFragment = new ConnectionFragment();
                FragmentManager requireFragmentManager2 = fragment2.requireFragmentManager();
                requireFragmentManager2.getClass();
                FragmentTransaction transaction2 = requireFragmentManager2.beginTransaction();
                transaction2.replace(R.id.content_frame, contactListFragment);
                transaction2.addToBackStack(null);
                transaction2.commit();
        }
    }
}
