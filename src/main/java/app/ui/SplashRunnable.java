/*
 * Runs posted work for the splash screen, with the mode picking the path. Mode 0 always moves to
 * the start screen. Any other mode ends the first-launch phase and moves on only when the splash
 * is already connected.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.splash;

public final class SplashRunnable
implements Runnable {
    public final int mode;
    public final splash owner;

    public SplashRunnable(splash splashScreen, int n) {
        this.mode = n;
        this.owner = splashScreen;
    }

    @Override
    public final void run() {
        splash owner = this.owner;
        switch (this.mode) {
            case 0: {
                int value = splash.DEFAULT_VALUE;
                owner.navigateToStart();
                return;
            }
            default:
                // Cleared before the check, so later code on the splash sees first launch as over
                // even if navigation waits.
                owner.firstLaunch = false;
                // When not connected, this run does nothing more; moving on is left to the
                // splash's other paths.
                if (owner.connected) {
                    owner.navigateToStart();
                }
                return;
        }
    }
}
