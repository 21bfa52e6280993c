/*
 * Data-binding mapper that contributes no bindings of its own and returns, from a(), the
 * base-adapters library mapper as its only dependency.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import a0.a_2;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        // A capacity of 1 matches the single mapper added below.
        ArrayList<a_2> result = new ArrayList<a_2>(1);
        result.add((a_2) new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
