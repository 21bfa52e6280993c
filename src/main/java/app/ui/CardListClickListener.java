/*
 * Handles the card list's two buttons. Mode 0 swaps the current content for ExtrasFragment. Any
 * other mode opens AddCardActivity for a result, which that activity returns as a "newCard" extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.AddCardActivity;

public final class CardListClickListener implements View.OnClickListener {
    public final CardsFragment owner;
    public final int mode;

    public CardListClickListener(CardsFragment cardsFragment, int n) {
        this.mode = n;
        this.owner = cardsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ExtrasFragment fragment = new ExtrasFragment();
                FragmentManager fragmentManager = this.owner.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces whatever fragment is in container 2131362139. Adding the transaction to
                // the back stack lets Back restore the card list.
                transaction.replace(2131362139, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                // Launching through the fragment rather than the activity routes the result back
                // to this fragment under request code 1.
                fragment.startActivityForResult(new Intent(activity, AddCardActivity.class), 1);
                return;
            }
        }
    }
}
