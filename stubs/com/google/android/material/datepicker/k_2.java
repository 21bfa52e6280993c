package com.google.android.material.datepicker;

/** Stand-in for a Material date picker internal that ActionClickListener2's unreached branch calls. */
public interface k_2 {
    void k();
}
