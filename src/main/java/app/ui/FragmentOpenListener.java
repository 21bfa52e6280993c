package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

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
                a_2 backStackRecord = new a_2(fragmentManager);
                backStackRecord.i(mainFrag, R.id.content_frame);
                backStackRecord.e(false);
                return;

            case 1:
                MainMenuFragment mainFrag1 = new MainMenuFragment();
                FragmentManager fragmentManager1 = host.requireFragmentManager();
                fragmentManager1.getClass();
                a_2 backStackRecord1 = new a_2(fragmentManager1);
                backStackRecord1.i(mainFrag1, R.id.content_frame);
                backStackRecord1.e(false);
                return;
            case 2:
                MainMenuFragment mainFrag2 = new MainMenuFragment();
                FragmentManager fragmentManager2 = host.requireFragmentManager();
                fragmentManager2.getClass();
                a_2 backStackRecord2 = new a_2(fragmentManager2);
                backStackRecord2.i(mainFrag2, R.id.content_frame);
                backStackRecord2.e(false);
                return;
            case 3:
                MainMenuFragment mainFrag3 = new MainMenuFragment();
                FragmentManager fragmentManager3 = host.requireFragmentManager();
                fragmentManager3.getClass();
                a_2 backStackRecord3 = new a_2(fragmentManager3);
                backStackRecord3.i(mainFrag3, R.id.content_frame);
                backStackRecord3.e(false);
                return;
            case 4:
                MainMenuFragment mainFrag4 = new MainMenuFragment();
                FragmentManager fragmentManager4 = host.requireFragmentManager();
                fragmentManager4.getClass();
                a_2 backStackRecord4 = new a_2(fragmentManager4);
                backStackRecord4.i(mainFrag4, R.id.content_frame);
                backStackRecord4.e(false);
                return;
            case 5:
                MainMenuFragment mainFrag5 = new MainMenuFragment();
                FragmentManager fragmentManager5 = host.requireFragmentManager();
                fragmentManager5.getClass();
                a_2 backStackRecord5 = new a_2(fragmentManager5);
                backStackRecord5.i(mainFrag5, R.id.content_frame);
                backStackRecord5.e(false);
                return;
            case 6:
                MainMenuFragment mainFrag6 = new MainMenuFragment();
                FragmentManager fragmentManager6 = host.requireFragmentManager();
                fragmentManager6.getClass();
                a_2 backStackRecord6 = new a_2(fragmentManager6);
                backStackRecord6.i(mainFrag6, R.id.content_frame);
                backStackRecord6.e(false);
                return;
            case 7:
                MainMenuFragment mainFrag7 = new MainMenuFragment();
                FragmentManager fragmentManager7 = host.requireFragmentManager();
                fragmentManager7.getClass();
                a_2 backStackRecord7 = new a_2(fragmentManager7);
                backStackRecord7.i(mainFrag7, R.id.content_frame);
                backStackRecord7.e(false);
                return;
            case 8:
                ExtrasFragment extrasFrag = new ExtrasFragment();
                FragmentManager fragmentManager8 = host.requireFragmentManager();
                fragmentManager8.getClass();
                a_2 backStackRecord8 = new a_2(fragmentManager8);
                backStackRecord8.i(extrasFrag, R.id.content_frame);
                backStackRecord8.e(false);
                return;
            case 9:
                MainMenuFragment mainFrag8 = new MainMenuFragment();
                FragmentManager fragmentManager9 = host.requireFragmentManager();
                fragmentManager9.getClass();
                a_2 backStackRecord9 = new a_2(fragmentManager9);
                backStackRecord9.i(mainFrag8, R.id.content_frame);
                backStackRecord9.e(false);
                return;
            case 10:
                MainMenuFragment mainFrag9 = new MainMenuFragment();
                FragmentManager fragmentManager10 = host.requireFragmentManager();
                fragmentManager10.getClass();
                a_2 backStackRecord10 = new a_2(fragmentManager10);
                backStackRecord10.i(mainFrag9, R.id.content_frame);
                backStackRecord10.e(false);
                return;
            case 11:
                MainMenuFragment mainFrag10 = new MainMenuFragment();
                FragmentManager fragmentManager11 = host.requireFragmentManager();
                fragmentManager11.getClass();
                a_2 backStackRecord11 = new a_2(fragmentManager11);
                backStackRecord11.i(mainFrag10, R.id.content_frame);
                backStackRecord11.e(false);
                return;
            case 12:
                MainMenuFragment mainFrag11 = new MainMenuFragment();
                FragmentManager fragmentManager12 = host.requireFragmentManager();
                fragmentManager12.getClass();
                a_2 backStackRecord12 = new a_2(fragmentManager12);
                backStackRecord12.i(mainFrag11, R.id.content_frame);
                backStackRecord12.e(false);
                return;
            case 13:
                MainMenuFragment mainFrag12 = new MainMenuFragment();
                FragmentManager fragmentManager13 = host.requireFragmentManager();
                fragmentManager13.getClass();
                a_2 backStackRecord13 = new a_2(fragmentManager13);
                backStackRecord13.i(mainFrag12, R.id.content_frame);
                backStackRecord13.e(false);
                return;
            case 14:
                MainMenuFragment mainFrag13 = new MainMenuFragment();
                FragmentManager fragmentManager14 = host.requireFragmentManager();
                fragmentManager14.getClass();
                a_2 backStackRecord14 = new a_2(fragmentManager14);
                backStackRecord14.i(mainFrag13, R.id.content_frame);
                backStackRecord14.e(false);
                return;
            case 15:
                MainMenuFragment mainFrag14 = new MainMenuFragment();
                FragmentManager fragmentManager15 = host.requireFragmentManager();
                fragmentManager15.getClass();
                a_2 backStackRecord15 = new a_2(fragmentManager15);
                backStackRecord15.i(mainFrag14, R.id.content_frame);
                backStackRecord15.e(false);
                return;
            default:
                MainMenuFragment mainFrag15 = new MainMenuFragment();
                FragmentManager fragmentManager16 = host.requireFragmentManager();
                fragmentManager16.getClass();
                a_2 backStackRecord16 = new a_2(fragmentManager16);
                backStackRecord16.i(mainFrag15, R.id.content_frame);
                backStackRecord16.e(false);
                return;
        }
    }
}
