/*
 * Carries the MusicPlayerService instance through bindService, so
 * MusicListFragment.onServiceConnected can take it from the binder it receives.
 */
package app.radio;

import android.os.Binder;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

public final class ServiceBinder extends Binder
{
    public final MusicPlayerService service;

    public ServiceBinder(MusicPlayerService musicPlayerService) {
        this.service = musicPlayerService;
    }
}
