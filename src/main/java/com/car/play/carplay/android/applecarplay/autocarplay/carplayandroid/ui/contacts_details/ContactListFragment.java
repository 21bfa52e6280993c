/*
 * A fragment that shows contacts in a RecyclerView, with a search field and an add button.
 * onViewCreated looks up the views, binds a ContactAdapter to this fragment's list, and requests
 * the contacts and phone-call permissions through Dexter. It then either delays the reveal of the
 * list or shows it right away, depending on the host activity's mode. Search text changes go to
 * MultiTextWatcher, and add button clicks go to ViewClickListener.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details;

import tasks.DelayedTask;

import listeners.ViewClickListener;

import adapter.ContactAdapter;

import permissions.PermissionListener;

import library.MultiTypeDelegate;

import app.ui.MultiTextWatcher;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public class ContactListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList contacts;
    public ContactAdapter adapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public TextInputEditText searchInput;
    public RelativeLayout emptyLayout;
    public FloatingActionButton addButton;
    public TextInputLayout searchLayout;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                2131558478, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        contacts = new ArrayList();
        recyclerView = view.findViewById(2131362187);
        addButton = view.findViewById(2131362174);
        progressBar = view.findViewById(2131362183);
        loadingAnimation = view.findViewById(2131362291);
        emptyLayout = view.findViewById(2131362278);
        searchInput = view.findViewById(2131362109);
        searchLayout = view.findViewById(2131362426);
        // The loading animation runs from view creation; the other-mode branch below cancels it at
        // once.
        loadingAnimation.playAnimation();
        final FragmentActivity activity = requireActivity();
        ContactAdapter contactAdapter = new ContactAdapter();
        // Starts the selection at -1, below any row index, since rows start at 0.
        contactAdapter.selectedPosition = -1;
        contactAdapter.activity = activity;
        contactAdapter.contacts = contacts;
        adapter = contactAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        // Both permissions are requested together. onSameThread makes Dexter deliver
        // PermissionListener and error callbacks on the thread that calls check(), here the main
        // thread.
        Dexter.withActivity(requireActivity())
                .withPermissions(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE
                )
                .withListener(new PermissionListener(this))
                .withErrorListener(new MultiTypeDelegate(this, 21))
                .onSameThread()
                .check();

        // The cast requires the host to be DrivingModeMainActivity, or it throws
        // ClassCastException. In mode 1 the DelayedTask (code 25) runs 4000 ms later on the main
        // looper. Any other mode reveals the list at once.
        if (((DrivingModeMainActivity) requireActivity()).mode == 1) {
            new Handler().postDelayed(new DelayedTask(this, 25), 4000);
        } else {
            loadingAnimation.cancelAnimation();

            // Shows the list, add button and search field, and hides the empty-state layout.
            recyclerView.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        searchInput.addTextChangedListener(new MultiTextWatcher(this, 1));
        addButton.setOnClickListener(new ViewClickListener(this, 5));
        // Opts this fragment into the options menu callbacks.
        setHasOptionsMenu(true);
    }
}
