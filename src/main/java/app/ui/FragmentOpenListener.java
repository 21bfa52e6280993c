package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

// Every mode except 8 replaces the content frame with the main menu; mode 8 opens the extras screen
public final class FragmentOpenListener implements View.OnClickListener {
    public final int mode;
    public final HostFragment host;

    public FragmentOpenListener(HostFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MainMenuFragment mainFrag = new MainMenuFragment();
                FragmentManager fragmentManager = host.requireFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                backStackRecord.replace(R.id.content_frame, mainFrag);
                backStackRecord.commit();
                return;

            case 1:
                MainMenuFragment mainFrag1 = new MainMenuFragment();
                FragmentManager fragmentManager1 = host.requireFragmentManager();
                fragmentManager1.getClass();
                FragmentTransaction backStackRecord1 = fragmentManager1.beginTransaction();
                backStackRecord1.replace(R.id.content_frame, mainFrag1);
                backStackRecord1.commit();
                return;
            case 2:
                MainMenuFragment mainFrag2 = new MainMenuFragment();
                FragmentManager fragmentManager2 = host.requireFragmentManager();
                fragmentManager2.getClass();
                FragmentTransaction backStackRecord2 = fragmentManager2.beginTransaction();
                backStackRecord2.replace(R.id.content_frame, mainFrag2);
                backStackRecord2.commit();
                return;
            case 3:
                MainMenuFragment mainFrag3 = new MainMenuFragment();
                FragmentManager fragmentManager3 = host.requireFragmentManager();
                fragmentManager3.getClass();
                FragmentTransaction backStackRecord3 = fragmentManager3.beginTransaction();
                backStackRecord3.replace(R.id.content_frame, mainFrag3);
                backStackRecord3.commit();
                return;
            case 4:
                MainMenuFragment mainFrag4 = new MainMenuFragment();
                FragmentManager fragmentManager4 = host.requireFragmentManager();
                fragmentManager4.getClass();
                FragmentTransaction backStackRecord4 = fragmentManager4.beginTransaction();
                backStackRecord4.replace(R.id.content_frame, mainFrag4);
                backStackRecord4.commit();
                return;
            case 5:
                MainMenuFragment mainFrag5 = new MainMenuFragment();
                FragmentManager fragmentManager5 = host.requireFragmentManager();
                fragmentManager5.getClass();
                FragmentTransaction backStackRecord5 = fragmentManager5.beginTransaction();
                backStackRecord5.replace(R.id.content_frame, mainFrag5);
                backStackRecord5.commit();
                return;
            case 6:
                MainMenuFragment mainFrag6 = new MainMenuFragment();
                FragmentManager fragmentManager6 = host.requireFragmentManager();
                fragmentManager6.getClass();
                FragmentTransaction backStackRecord6 = fragmentManager6.beginTransaction();
                backStackRecord6.replace(R.id.content_frame, mainFrag6);
                backStackRecord6.commit();
                return;
            case 7:
                MainMenuFragment mainFrag7 = new MainMenuFragment();
                FragmentManager fragmentManager7 = host.requireFragmentManager();
                fragmentManager7.getClass();
                FragmentTransaction backStackRecord7 = fragmentManager7.beginTransaction();
                backStackRecord7.replace(R.id.content_frame, mainFrag7);
                backStackRecord7.commit();
                return;
            case 8:
                ExtrasFragment extrasFrag = new ExtrasFragment();
                FragmentManager fragmentManager8 = host.requireFragmentManager();
                fragmentManager8.getClass();
                FragmentTransaction backStackRecord8 = fragmentManager8.beginTransaction();
                backStackRecord8.replace(R.id.content_frame, extrasFrag);
                backStackRecord8.commit();
                return;
            case 9:
                MainMenuFragment mainFrag8 = new MainMenuFragment();
                FragmentManager fragmentManager9 = host.requireFragmentManager();
                fragmentManager9.getClass();
                FragmentTransaction backStackRecord9 = fragmentManager9.beginTransaction();
                backStackRecord9.replace(R.id.content_frame, mainFrag8);
                backStackRecord9.commit();
                return;
            case 10:
                MainMenuFragment mainFrag9 = new MainMenuFragment();
                FragmentManager fragmentManager10 = host.requireFragmentManager();
                fragmentManager10.getClass();
                FragmentTransaction backStackRecord10 = fragmentManager10.beginTransaction();
                backStackRecord10.replace(R.id.content_frame, mainFrag9);
                backStackRecord10.commit();
                return;
            case 11:
                MainMenuFragment mainFrag10 = new MainMenuFragment();
                FragmentManager fragmentManager11 = host.requireFragmentManager();
                fragmentManager11.getClass();
                FragmentTransaction backStackRecord11 = fragmentManager11.beginTransaction();
                backStackRecord11.replace(R.id.content_frame, mainFrag10);
                backStackRecord11.commit();
                return;
            case 12:
                MainMenuFragment mainFrag11 = new MainMenuFragment();
                FragmentManager fragmentManager12 = host.requireFragmentManager();
                fragmentManager12.getClass();
                FragmentTransaction backStackRecord12 = fragmentManager12.beginTransaction();
                backStackRecord12.replace(R.id.content_frame, mainFrag11);
                backStackRecord12.commit();
                return;
            case 13:
                MainMenuFragment mainFrag12 = new MainMenuFragment();
                FragmentManager fragmentManager13 = host.requireFragmentManager();
                fragmentManager13.getClass();
                FragmentTransaction backStackRecord13 = fragmentManager13.beginTransaction();
                backStackRecord13.replace(R.id.content_frame, mainFrag12);
                backStackRecord13.commit();
                return;
            case 14:
                MainMenuFragment mainFrag13 = new MainMenuFragment();
                FragmentManager fragmentManager14 = host.requireFragmentManager();
                fragmentManager14.getClass();
                FragmentTransaction backStackRecord14 = fragmentManager14.beginTransaction();
                backStackRecord14.replace(R.id.content_frame, mainFrag13);
                backStackRecord14.commit();
                return;
            case 15:
                MainMenuFragment mainFrag14 = new MainMenuFragment();
                FragmentManager fragmentManager15 = host.requireFragmentManager();
                fragmentManager15.getClass();
                FragmentTransaction backStackRecord15 = fragmentManager15.beginTransaction();
                backStackRecord15.replace(R.id.content_frame, mainFrag14);
                backStackRecord15.commit();
                return;
            default:
                MainMenuFragment mainFrag15 = new MainMenuFragment();
                FragmentManager fragmentManager16 = host.requireFragmentManager();
                fragmentManager16.getClass();
                FragmentTransaction backStackRecord16 = fragmentManager16.beginTransaction();
                backStackRecord16.replace(R.id.content_frame, mainFrag15);
                backStackRecord16.commit();
                return;
        }
    }
}
