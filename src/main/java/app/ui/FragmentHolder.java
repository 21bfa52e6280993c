/*
 * Wraps one MapsTestFragment reference, set once in the constructor and never reassigned.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

public final class FragmentHolder
{
   public final MapsTestFragment fragment;
   public FragmentHolder(MapsTestFragment fragment)
   {
      this.fragment = fragment;
   }
}
